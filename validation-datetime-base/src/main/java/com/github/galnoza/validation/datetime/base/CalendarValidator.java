/*
 * Adapts a validator of ZonedDateTime values so that it can check Calendar values. initialize
 * passes the annotation straight to the delegate. isValid turns each non-null calendar into a
 * ZonedDateTime at the same instant, in the calendar's own zone, and lets the delegate decide.
 */
package com.github.galnoza.validation.datetime.base;

import jakarta.validation.ConstraintValidator;
import jakarta.validation.ConstraintValidatorContext;

import java.lang.annotation.Annotation;
import java.time.ZonedDateTime;
import java.util.Calendar;

/**
 * A {@link ConstraintValidator} that validates a {@link Calendar} as a {@link ZonedDateTime} in the calendar's own time zone, with a
 * validator of {@link ZonedDateTime}s.
 * {@code null} values are valid.
 *
 * @param <A> the constraint annotation
 */
public abstract class CalendarValidator<A extends Annotation> implements ConstraintValidator<A, Calendar> {

    private final ConstraintValidator<A, ZonedDateTime> zonedDateTimeValidator;

    /**
     * Creates a validator.
     *
     * @param zonedDateTimeValidator the validator that each calendar is handed on to
     */
    protected CalendarValidator(ConstraintValidator<A, ZonedDateTime> zonedDateTimeValidator) {
        this.zonedDateTimeValidator = zonedDateTimeValidator;
    }

    @Override
    public void initialize(A constraintAnnotation) {
        zonedDateTimeValidator.initialize(constraintAnnotation);
    }

    @Override
    public boolean isValid(Calendar value, ConstraintValidatorContext context) {
        // Null returns true before the calendar is read. Going through the instant keeps the exact
        // moment, and the zone only changes how the fields read, so 08:00 in Tokyo and 00:00 in
        // Paris on the same night convert to equal instants.
        return value == null
                || zonedDateTimeValidator.isValid(ZonedDateTime.ofInstant(value.toInstant(), value.getTimeZone().toZoneId()), context);
    }
}
