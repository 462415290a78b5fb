package com.github.galnoza.validation.datetime.validators;

import com.github.galnoza.validation.datetime.After;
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
 * that occurs after a given reference moment.
 *
 * @see After
 */
public final class AfterValidator {

    /**
     * Only hosts the nested validators and is never instantiated.
     */
    private AfterValidator() {
    }

    /**
     * A {@link jakarta.validation.ConstraintValidator} that validates that a {@link java.util.Date} occurs after a given reference moment.
     */
    public static class ForDate extends DateValidator<After> {

        public ForDate() {
            // Date values reuse the Instant validator, so the reference string must be in
            // Instant.parse format.
            super(new ForInstant());
        }
    }

    /**
     * A {@link jakarta.validation.ConstraintValidator} that validates that a {@link java.util.Calendar} occurs after a given reference moment.
     */
    public static class ForCalendar extends CalendarValidator<After> {

        public ForCalendar() {
            // Calendar values go through the ZonedDateTime validator, so the reference string must
            // use ZonedDateTime.parse format.
            super(new ForZonedDateTime());
        }
    }

    /**
     * A {@link jakarta.validation.ConstraintValidator} that validates that a {@link Instant} occurs after a given reference moment.
     * The reference moment can also be specified as a {@link String} that can be passed to {@link Instant#parse(CharSequence)}.
     *
     * @see Instant
     */
    public static class ForInstant extends MomentValueValidator<After, Instant> {

        public ForInstant() {
            // Instant::now reads the UTC clock, so a current-time reference does not depend on the
            // default zone.
            super(After::moment, Instant::parse, Instant::now, Instant::isAfter);
        }
    }

    /**
     * A {@link jakarta.validation.ConstraintValidator} that validates that a {@link LocalDate} occurs after a given reference moment.
     * The reference moment can also be specified as a {@link String} that can be passed to {@link LocalDate#parse(CharSequence)}.
     *
     * @see LocalDate
     */
    public static class ForLocalDate extends MomentValueValidator<After, LocalDate> {

        public ForLocalDate() {
            // LocalDate::now uses the JVM default time zone, so the current date can differ
            // between machines.
            super(After::moment, LocalDate::parse, LocalDate::now, LocalDate::isAfter);
        }
    }

    /**
     * A {@link jakarta.validation.ConstraintValidator} that validates that a {@link LocalDateTime} occurs after a given reference moment.
     * The reference moment can also be specified as a {@link String} that can be passed to {@link LocalDateTime#parse(CharSequence)}.
     *
     * @see LocalDateTime
     */
    public static class ForLocalDateTime extends MomentValueValidator<After, LocalDateTime> {

        public ForLocalDateTime() {
            // Only local fields are compared; the current date-time comes from the default time
            // zone.
            super(After::moment, LocalDateTime::parse, LocalDateTime::now, LocalDateTime::isAfter);
        }
    }

    /**
     * A {@link jakarta.validation.ConstraintValidator} that validates that a {@link LocalTime} occurs after a given reference moment.
     * The reference moment can also be specified as a {@link String} that can be passed to {@link LocalTime#parse(CharSequence)}.
     *
     * @see LocalTime
     */
    public static class ForLocalTime extends MomentValueValidator<After, LocalTime> {

        public ForLocalTime() {
            // No wrap-around at midnight: with a late-evening reference, early-morning times are
            // never after it.
            super(After::moment, LocalTime::parse, LocalTime::now, LocalTime::isAfter);
        }
    }

    /**
     * A {@link jakarta.validation.ConstraintValidator} that validates that a {@link MonthDay} occurs after a given reference moment.
     * The reference moment can also be specified as a {@link String} that can be passed to {@link MonthDay#parse(CharSequence)}.
     * Note that a {@link MonthDay} that is equal to the reference moment is invalid.
     *
     * @see MonthDay
     */
    public static class ForMonthDay extends MomentValueValidator<After, MonthDay> {

        public ForMonthDay() {
            // MonthDay has no year, so there is no wrap-around: a late-year reference rejects
            // every early-year value.
            super(After::moment, MonthDay::parse, MonthDay::now, MonthDay::isAfter);
        }
    }

    /**
     * A {@link jakarta.validation.ConstraintValidator} that validates that a {@link OffsetDateTime} occurs after a given reference moment.
     * The reference moment can also be specified as a {@link String} that can be passed to {@link OffsetDateTime#parse(CharSequence)}.
     *
     * @see OffsetDateTime
     */
    public static class ForOffsetDateTime extends MomentValueValidator<After, OffsetDateTime> {

        public ForOffsetDateTime() {
            // OffsetDateTime.isAfter compares instants, not local fields, so differing offsets of
            // one instant are not after each other.
            super(After::moment, OffsetDateTime::parse, OffsetDateTime::now, OffsetDateTime::isAfter);
        }
    }

    /**
     * A {@link jakarta.validation.ConstraintValidator} that validates that a {@link OffsetTime} occurs after a given reference moment.
     * The reference moment can also be specified as a {@link String} that can be passed to {@link OffsetTime#parse(CharSequence)}.
     *
     * @see OffsetTime
     */
    public static class ForOffsetTime extends MomentValueValidator<After, OffsetTime> {

        public ForOffsetTime() {
            // OffsetTime.isAfter compares instants on a common date, so one time written with two
            // offsets is not after itself.
            super(After::moment, OffsetTime::parse, OffsetTime::now, OffsetTime::isAfter);
        }
    }

    /**
     * A {@link jakarta.validation.ConstraintValidator} that validates that a {@link Year} occurs after a given reference moment.
     * The reference moment can also be specified as a {@link String} that can be passed to {@link Year#parse(CharSequence)}.
     *
     * @see Year
     */
    public static class ForYear extends MomentValueValidator<After, Year> {

        public ForYear() {
            // isAfter is strict, so the current year fails when the reference resolves to now.
            super(After::moment, Year::parse, Year::now, Year::isAfter);
        }
    }

    /**
     * A {@link jakarta.validation.ConstraintValidator} that validates that a {@link YearMonth} occurs after a given reference moment.
     * The reference moment can also be specified as a {@link String} that can be passed to {@link YearMonth#parse(CharSequence)}.
     *
     * @see YearMonth
     */
    public static class ForYearMonth extends MomentValueValidator<After, YearMonth> {

        public ForYearMonth() {
            // isAfter is strict, so the current month fails when the reference resolves to now.
            super(After::moment, YearMonth::parse, YearMonth::now, YearMonth::isAfter);
        }
    }

    /**
     * A {@link jakarta.validation.ConstraintValidator} that validates that a {@link ZonedDateTime} occurs after a given reference moment.
     * The reference moment can also be specified as a {@link String} that can be passed to {@link ZonedDateTime#parse(CharSequence)}.
     *
     * @see ZonedDateTime
     */
    public static class ForZonedDateTime extends MomentValueValidator<After, ZonedDateTime> {

        public ForZonedDateTime() {
            // ZonedDateTime inherits isAfter from ChronoZonedDateTime, which compares instants, so
            // the same instant in two zones is not after.
            super(After::moment, ZonedDateTime::parse, ZonedDateTime::now, ChronoZonedDateTime::isAfter);
        }
    }
}
