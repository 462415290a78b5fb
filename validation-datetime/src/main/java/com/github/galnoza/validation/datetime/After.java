package com.github.galnoza.validation.datetime;

import static java.lang.annotation.ElementType.ANNOTATION_TYPE;
import static java.lang.annotation.ElementType.CONSTRUCTOR;
import static java.lang.annotation.ElementType.FIELD;
import static java.lang.annotation.ElementType.METHOD;
import static java.lang.annotation.ElementType.PARAMETER;
import static java.lang.annotation.ElementType.TYPE_USE;
import static java.lang.annotation.RetentionPolicy.RUNTIME;

import com.github.galnoza.validation.datetime.validators.AfterValidator;

import jakarta.validation.Constraint;
import jakarta.validation.Payload;

import java.lang.annotation.Retention;
import java.lang.annotation.Target;

/**
 * The annotated element must be a point in time (a Moment) that occurs after a given reference moment.
 * Supported types are {@link java.util.Date}, {@link java.util.Calendar}, {@link java.time.Instant}, {@link java.time.LocalDate},
 * {@link java.time.LocalDateTime}, {@link java.time.LocalTime}, {@link java.time.MonthDay}, {@link java.time.OffsetDateTime},
 * {@link java.time.OffsetTime}, {@link java.time.Year}, {@link java.time.YearMonth} and {@link java.time.ZonedDateTime}.
 * {@code null} elements are considered valid.
 *
 * @see AfterValidator
 */
@Constraint(validatedBy = {
        AfterValidator.ForDate.class,
        AfterValidator.ForCalendar.class,
        AfterValidator.ForInstant.class,
        AfterValidator.ForLocalDate.class,
        AfterValidator.ForLocalDateTime.class,
        AfterValidator.ForLocalTime.class,
        AfterValidator.ForMonthDay.class,
        AfterValidator.ForOffsetDateTime.class,
        AfterValidator.ForOffsetTime.class,
        AfterValidator.ForYear.class,
        AfterValidator.ForYearMonth.class,
        AfterValidator.ForZonedDateTime.class })
@Target({ METHOD, FIELD, ANNOTATION_TYPE, CONSTRUCTOR, PARAMETER, TYPE_USE })
@Retention(RUNTIME)
public @interface After {

    /**
     * @return the message of a violation
     */
    String message() default "must be after {moment}";

    /**
     * @return the groups the constraint belongs to
     */
    Class<?>[] groups() default {};

    /**
     * @return the payload of the constraint
     */
    Class<? extends Payload>[] payload() default {};

    /**
     * The reference moment: {@code now} for the current moment, or a string that the parse method of the annotated type accepts, such as
     * {@link java.time.LocalDate#parse(CharSequence)}. A {@link java.util.Date} takes the format of {@link java.time.Instant#parse(CharSequence)},
     * a {@link java.util.Calendar} that of {@link java.time.ZonedDateTime#parse(CharSequence)}.
     *
     * @return the reference moment
     */
    String moment() default "now";
}
