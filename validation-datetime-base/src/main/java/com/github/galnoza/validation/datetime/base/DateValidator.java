/*
 * Adapts a validator of Instant values to Date values. initialize forwards the annotation to the
 * delegate, and isValid converts each non-null date to its instant and lets the delegate decide.
 */
package com.github.galnoza.validation.datetime.base;

import jakarta.validation.ConstraintValidator;
import jakarta.validation.ConstraintValidatorContext;

import java.lang.annotation.Annotation;
import java.time.Instant;
import java.util.Date;

/**
 * A {@link ConstraintValidator} that validates a {@link Date} as the {@link Instant} it represents, with a validator of {@link Instant}s.
 * {@code null} values are valid.
 *
 * @param <A> the constraint annotation
 */
public abstract class DateValidator<A extends Annotation> implements ConstraintValidator<A, Date> {

    private final ConstraintValidator<A, Instant> instantValidator;

    /**
     * Creates a validator.
     *
     * @param instantValidator the validator that the instant of each date is handed on to
     */
    protected DateValidator(ConstraintValidator<A, Instant> instantValidator) {
        this.instantValidator = instantValidator;
    }

    @Override
    public void initialize(A constraintAnnotation) {
        // The delegate sets its reference moment from the annotation here, so this must be
        // forwarded before any isValid call reaches it.
        instantValidator.initialize(constraintAnnotation);
    }

    @Override
    public boolean isValid(Date value, ConstraintValidatorContext context) {
        // A null date returns true before toInstant is called, so the delegate never receives
        // null.
        return value == null || instantValidator.isValid(value.toInstant(), context);
    }
}
