package com.github.galnoza.validation.datetime.validators;

import com.github.galnoza.validation.datetime.Before;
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
 * that occurs before a given reference moment.
 *
 * @see Before
 */
public final class BeforeValidator {

    /**
     * Only hosts the nested validators and is never instantiated.
     */
    private BeforeValidator() {
    }

    /**
     * A {@link jakarta.validation.ConstraintValidator} that validates that a {@link java.util.Date} occurs before a given reference moment.
     */
    public static class ForDate extends DateValidator<Before> {

        public ForDate() {
            // Date values reuse the Instant validator, so the reference string must be in
            // Instant.parse format.
            super(new ForInstant());
        }
    }

    /**
     * A {@link jakarta.validation.ConstraintValidator} that validates that a {@link java.util.Calendar} occurs before a given reference moment.
     */
    public static class ForCalendar extends CalendarValidator<Before> {

        public ForCalendar() {
            // Calendar values go through the ZonedDateTime validator, so the reference string must
            // use ZonedDateTime.parse format.
            super(new ForZonedDateTime());
        }
    }

    /**
     * A {@link jakarta.validation.ConstraintValidator} that validates that a {@link Instant} occurs before a given reference moment.
     * The reference moment can also be specified as a {@link String} that can be passed to {@link Instant#parse(CharSequence)}.
     *
     * @see Instant
     */
    public static class ForInstant extends MomentValueValidator<Before, Instant> {

        public ForInstant() {
            // Instant::now reads the UTC clock, so a current-time reference does not depend on the
            // default zone.
            super(Before::moment, Instant::parse, Instant::now, Instant::isBefore);
        }
    }

    /**
     * A {@link jakarta.validation.ConstraintValidator} that validates that a {@link LocalDate} occurs before a given reference moment.
     * The reference moment can also be specified as a {@link String} that can be passed to {@link LocalDate#parse(CharSequence)}.
     *
     * @see LocalDate
     */
    public static class ForLocalDate extends MomentValueValidator<Before, LocalDate> {

        public ForLocalDate() {
            // LocalDate::now uses the JVM default time zone, so the current date can differ
            // between machines.
            super(Before::moment, LocalDate::parse, LocalDate::now, LocalDate::isBefore);
        }
    }

    /**
     * A {@link jakarta.validation.ConstraintValidator} that validates that a {@link LocalDateTime} occurs before a given reference moment.
     * The reference moment can also be specified as a {@link String} that can be passed to {@link LocalDateTime#parse(CharSequence)}.
     *
     * @see LocalDateTime
     */
    public static class ForLocalDateTime extends MomentValueValidator<Before, LocalDateTime> {

        public ForLocalDateTime() {
            // Only local fields are compared; the current date-time comes from the default time
            // zone.
            super(Before::moment, LocalDateTime::parse, LocalDateTime::now, LocalDateTime::isBefore);
        }
    }

    /**
     * A {@link jakarta.validation.ConstraintValidator} that validates that a {@link LocalTime} occurs before a given reference moment.
     * The reference moment can also be specified as a {@link String} that can be passed to {@link LocalTime#parse(CharSequence)}.
     *
     * @see LocalTime
     */
    public static class ForLocalTime extends MomentValueValidator<Before, LocalTime> {

        public ForLocalTime() {
            // No wrap-around at midnight: with an early-morning reference, late-evening times are
            // never before it.
            super(Before::moment, LocalTime::parse, LocalTime::now, LocalTime::isBefore);
        }
    }

    /**
     * A {@link jakarta.validation.ConstraintValidator} that validates that a {@link MonthDay} occurs before a given reference moment.
     * The reference moment can also be specified as a {@link String} that can be passed to {@link MonthDay#parse(CharSequence)}.
     * Note that a {@link MonthDay} that is equal to the reference moment is invalid.
     *
     * @see MonthDay
     */
    public static class ForMonthDay extends MomentValueValidator<Before, MonthDay> {

        public ForMonthDay() {
            // MonthDay has no year, so there is no wrap-around: an early-year reference rejects
            // every late-year value.
            super(Before::moment, MonthDay::parse, MonthDay::now, MonthDay::isBefore);
        }
    }

    /**
     * A {@link jakarta.validation.ConstraintValidator} that validates that a {@link OffsetDateTime} occurs before a given reference moment.
     * The reference moment can also be specified as a {@link String} that can be passed to {@link OffsetDateTime#parse(CharSequence)}.
     *
     * @see OffsetDateTime
     */
    public static class ForOffsetDateTime extends MomentValueValidator<Before, OffsetDateTime> {

        public ForOffsetDateTime() {
            // OffsetDateTime.isBefore compares instants, not local fields, so differing offsets of
            // one instant are not before each other.
            super(Before::moment, OffsetDateTime::parse, OffsetDateTime::now, OffsetDateTime::isBefore);
        }
    }

    /**
     * A {@link jakarta.validation.ConstraintValidator} that validates that a {@link OffsetTime} occurs before a given reference moment.
     * The reference moment can also be specified as a {@link String} that can be passed to {@link OffsetTime#parse(CharSequence)}.
     *
     * @see OffsetTime
     */
    public static class ForOffsetTime extends MomentValueValidator<Before, OffsetTime> {

        public ForOffsetTime() {
            // OffsetTime.isBefore compares instants on a common date, so one time written with two
            // offsets is not before itself.
            super(Before::moment, OffsetTime::parse, OffsetTime::now, OffsetTime::isBefore);
        }
    }

    /**
     * A {@link jakarta.validation.ConstraintValidator} that validates that a {@link Year} occurs before a given reference moment.
     * The reference moment can also be specified as a {@link String} that can be passed to {@link Year#parse(CharSequence)}.
     *
     * @see Year
     */
    public static class ForYear extends MomentValueValidator<Before, Year> {

        public ForYear() {
            // isBefore is strict, so the current year fails when the reference resolves to now.
            super(Before::moment, Year::parse, Year::now, Year::isBefore);
        }
    }

    /**
     * A {@link jakarta.validation.ConstraintValidator} that validates that a {@link YearMonth} occurs before a given reference moment.
     * The reference moment can also be specified as a {@link String} that can be passed to {@link YearMonth#parse(CharSequence)}.
     *
     * @see YearMonth
     */
    public static class ForYearMonth extends MomentValueValidator<Before, YearMonth> {

        public ForYearMonth() {
            // isBefore is strict, so the current month fails when the reference resolves to now.
            super(Before::moment, YearMonth::parse, YearMonth::now, YearMonth::isBefore);
        }
    }

    /**
     * A {@link jakarta.validation.ConstraintValidator} that validates that a {@link ZonedDateTime} occurs before a given reference moment.
     * The reference moment can also be specified as a {@link String} that can be passed to {@link ZonedDateTime#parse(CharSequence)}.
     *
     * @see ZonedDateTime
     */
    public static class ForZonedDateTime extends MomentValueValidator<Before, ZonedDateTime> {

        public ForZonedDateTime() {
            // ZonedDateTime inherits isBefore from ChronoZonedDateTime, which compares instants,
            // so the same instant in two zones is not before.
            super(Before::moment, ZonedDateTime::parse, ZonedDateTime::now, ChronoZonedDateTime::isBefore);
        }
    }
}
