/*
 * Checks a value against a reference moment named in the constraint annotation. initialize reads
 * the annotation's string once and points reference at either the now supplier or a supplier of a
 * value parsed up front. isValid then tests each non-null value against reference.get() with the
 * subclass's comparison, the value first. initialize must run before isValid, because reference
 * stays null until then. The not helper lets a subclass build a non-strict check by negating a
 * strict one.
 */
package com.github.galnoza.validation.datetime.base;

import jakarta.validation.ConstraintValidator;
import jakarta.validation.ConstraintValidatorContext;

import java.lang.annotation.Annotation;
import java.util.function.BiPredicate;
import java.util.function.Function;
import java.util.function.Supplier;

/**
 * A {@link ConstraintValidator} that validates that a value, a point in time (a Moment), compares as required with a reference moment.
 * The reference moment is read from the constraint annotation: the word {@code now} stands for the current moment, taken anew at each
 * validation; any other string is parsed once by the parse method of the value's type.
 * {@code null} values are valid.
 *
 * @param <A> the constraint annotation
 * @param <T> the type of the validated value
 */
public abstract class MomentValueValidator<A extends Annotation, T> implements ConstraintValidator<A, T> {

    private static final String NOW = "now";

    private final Function<A, String> moment;
    private final Function<String, T> parse;
    private final Supplier<T> now;
    private final BiPredicate<T, T> comparison;

    /**
     * Written only by initialize, so the choice between the live clock and a fixed moment is made
     * once per annotation.
     */
    private Supplier<T> reference;

    /**
     * Creates a validator.
     *
     * @param moment reads the reference moment from the constraint annotation
     * @param parse parses a reference moment other than {@code now}
     * @param now gives the current moment
     * @param comparison tests a value against the reference moment, the value first
     */
    protected MomentValueValidator(Function<A, String> moment, Function<String, T> parse, Supplier<T> now, BiPredicate<T, T> comparison) {
        this.moment = moment;
        this.parse = parse;
        this.now = now;
        this.comparison = comparison;
    }

    /**
     * Negates a comparison.
     *
     * @param comparison the comparison to negate
     * @param <T> the type of the compared values
     * @return a comparison that holds where the given one does not
     */
    protected static <T> BiPredicate<T, T> not(BiPredicate<T, T> comparison) {
        return comparison.negate();
    }

    @Override
    public void initialize(A constraintAnnotation) {
        String value = moment.apply(constraintAnnotation);
        if (NOW.equals(value)) {
            reference = now;
        } else {
            // Parsing here rather than in isValid means a string such as "tomorrow" for a date
            // fails when the validator is set up, and a good string is parsed only once.
            T parsed = parse.apply(value);
            reference = () -> parsed;
        }
    }

    @Override
    public boolean isValid(T value, ConstraintValidatorContext context) {
        return value == null || comparison.test(value, reference.get());
    }
}
