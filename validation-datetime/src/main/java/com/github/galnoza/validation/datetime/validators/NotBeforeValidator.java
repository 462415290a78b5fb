package com.github.galnoza.validation.datetime.validators;

import com.github.galnoza.validation.datetime.NotBefore;
import com.github.galnoza.validation.datetime.base.CalendarValidator;
import com.github.galnoza.validation.datetime.base.DateValidator;
import com.github.galnoza.validation.datetime.base.MomentValueValidator;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.MonthDay;
import java.time.OffsetDateTime;
import java.time.OffsetTime;
import java.time.Year;
import java.time.YearMonth;
import java.time.ZonedDateTime;
import java.time.chrono.ChronoZonedDateTime;

/**
 * Contains various implementations of {@link jakarta.validation.ConstraintValidator}s that validate that a value represents a point in time (a Moment)
 * that doesn't occur before a given reference moment.
 * <p>
 * Each validator negates the result of the {@code isBefore} method call, so values equal to the reference moment are valid.
 *
 * @see NotBefore
 */
@SuppressWarnings("nls")
public final class NotBeforeValidator {

    /**
     * Only hosts the nested validators and is never instantiated.
     */
    private NotBeforeValidator() {
    }

    /**
     * A {@link jakarta.validation.ConstraintValidator} that validates that a {@link java.util.Date} doesn't occur before a given reference moment.
     */
    public static class ForDate extends DateValidator<NotBefore> {

        public ForDate() {
            // Date values reuse the Instant validator, so the reference string must be in
            // Instant.parse format.
            super(new ForInstant());
        }
    }

    /**
     * A {@link jakarta.validation.ConstraintValidator} that validates that a {@link java.util.Calendar} doesn't occur before a given reference moment.
     */
    public static class ForCalendar extends CalendarValidator<NotBefore> {

        public ForCalendar() {
            // Calendar values go through the ZonedDateTime validator, so the reference string must
            // use ZonedDateTime.parse format.
            super(new ForZonedDateTime());
        }
    }

    /**
     * A {@link jakarta.validation.ConstraintValidator} that validates that a {@link Instant} doesn't occur before a given reference moment.
     * The reference moment can also be specified as a {@link String} that can be passed to {@link Instant#parse(CharSequence)}.
     *
     * @see Instant
     */
    public static class ForInstant extends MomentValueValidator<NotBefore, Instant> {

        public ForInstant() {
            // Worked case: the value equals the reference, isBefore gives false, and the negation
            // makes it valid.
            super(NotBefore::moment, Instant::parse, Instant::now, not(Instant::isBefore));
        }
    }

    /**
     * A {@link jakarta.validation.ConstraintValidator} that validates that a {@link LocalDate} doesn't occur before a given reference moment.
     * The reference moment can also be specified as a {@link String} that can be passed to {@link LocalDate#parse(CharSequence)}.
     *
     * @see LocalDate
     */
    public static class ForLocalDate extends MomentValueValidator<NotBefore, LocalDate> {

        public ForLocalDate() {
            // LocalDate::now uses the JVM default time zone, so the current date can differ
            // between machines.
            super(NotBefore::moment, LocalDate::parse, LocalDate::now, not(LocalDate::isBefore));
        }
    }

    /**
     * A {@link jakarta.validation.ConstraintValidator} that validates that a {@link LocalDateTime} doesn't occur before a given reference moment.
     * The reference moment can also be specified as a {@link String} that can be passed to {@link LocalDateTime#parse(CharSequence)}.
     *
     * @see LocalDateTime
     */
    public static class ForLocalDateTime extends MomentValueValidator<NotBefore, LocalDateTime> {

        public ForLocalDateTime() {
            // Only local fields are compared; the current date-time comes from the default time
            // zone.
            super(NotBefore::moment, LocalDateTime::parse, LocalDateTime::now, not(LocalDateTime::isBefore));
        }
    }

    /**
     * A {@link jakarta.validation.ConstraintValidator} that validates that a {@link LocalTime} doesn't occur before a given reference moment.
     * The reference moment can also be specified as a {@link String} that can be passed to {@link LocalTime#parse(CharSequence)}.
     *
     * @see LocalTime
     */
    public static class ForLocalTime extends MomentValueValidator<NotBefore, LocalTime> {

        public ForLocalTime() {
            // No wrap-around at midnight: with an early-morning reference, any late-evening time
            // passes.
            super(NotBefore::moment, LocalTime::parse, LocalTime::now, not(LocalTime::isBefore));
        }
    }

    /**
     * A {@link jakarta.validation.ConstraintValidator} that validates that a {@link MonthDay} doesn't occur before a given reference moment.
     * The reference moment can also be specified as a {@link String} that can be passed to {@link MonthDay#parse(CharSequence)}.
     *
     * @see MonthDay
     */
    public static class ForMonthDay extends MomentValueValidator<NotBefore, MonthDay> {

        public ForMonthDay() {
            // MonthDay has no year and no wrap-around: with an early-year reference, every
            // late-year value passes.
            super(NotBefore::moment, MonthDay::parse, MonthDay::now, not(MonthDay::isBefore));
        }
    }

    /**
     * A {@link jakarta.validation.ConstraintValidator} that validates that a {@link OffsetDateTime} doesn't occur before a given reference moment.
     * The reference moment can also be specified as a {@link String} that can be passed to {@link OffsetDateTime#parse(CharSequence)}.
     *
     * @see OffsetDateTime
     */
    public static class ForOffsetDateTime extends MomentValueValidator<NotBefore, OffsetDateTime> {

        public ForOffsetDateTime() {
            // Instants are compared, so the reference instant written with another offset passes
            // as equal.
            super(NotBefore::moment, OffsetDateTime::parse, OffsetDateTime::now, not(OffsetDateTime::isBefore));
        }
    }

    /**
     * A {@link jakarta.validation.ConstraintValidator} that validates that a {@link OffsetTime} doesn't occur before a given reference moment.
     * The reference moment can also be specified as a {@link String} that can be passed to {@link OffsetTime#parse(CharSequence)}.
     *
     * @see OffsetTime
     */
    public static class ForOffsetTime extends MomentValueValidator<NotBefore, OffsetTime> {

        public ForOffsetTime() {
            // Instants are compared on a common date, so one time written with a different offset
            // counts as equal and passes.
            super(NotBefore::moment, OffsetTime::parse, OffsetTime::now, not(OffsetTime::isBefore));
        }
    }

    /**
     * A {@link jakarta.validation.ConstraintValidator} that validates that a {@link Year} doesn't occur before a given reference moment.
     * The reference moment can also be specified as a {@link String} that can be passed to {@link Year#parse(CharSequence)}.
     *
     * @see Year
     */
    public static class ForYear extends MomentValueValidator<NotBefore, Year> {

        public ForYear() {
            // Negating a strict isBefore means the current year passes when the reference resolves
            // to now.
            super(NotBefore::moment, Year::parse, Year::now, not(Year::isBefore));
        }
    }

    /**
     * A {@link jakarta.validation.ConstraintValidator} that validates that a {@link YearMonth} doesn't occur before a given reference moment.
     * The reference moment can also be specified as a {@link String} that can be passed to {@link YearMonth#parse(CharSequence)}.
     *
     * @see YearMonth
     */
    public static class ForYearMonth extends MomentValueValidator<NotBefore, YearMonth> {

        public ForYearMonth() {
            // Negating a strict isBefore means the current month passes when the reference
            // resolves to now.
            super(NotBefore::moment, YearMonth::parse, YearMonth::now, not(YearMonth::isBefore));
        }
    }

    /**
     * A {@link jakarta.validation.ConstraintValidator} that validates that a {@link ZonedDateTime} doesn't occur before a given reference moment.
     * The reference moment can also be specified as a {@link String} that can be passed to {@link ZonedDateTime#parse(CharSequence)}.
     *
     * @see ZonedDateTime
     */
    public static class ForZonedDateTime extends MomentValueValidator<NotBefore, ZonedDateTime> {

        public ForZonedDateTime() {
            // ChronoZonedDateTime.isBefore compares instants, so a value naming the reference
            // instant in another zone still passes.
            super(NotBefore::moment, ZonedDateTime::parse, ZonedDateTime::now, not(ChronoZonedDateTime::isBefore));
        }
    }
}
