/*
 * Runs the four constraints through the default validator factory on small record beans and
 * compares sorted "property message" strings. The tests cover values on each side of a parsed
 * reference, equality with the reference, null values, the now reference being taken afresh, Date
 * and Calendar values compared by instant across zones, and a malformed moment string.
 */
package com.github.galnoza.validation.datetime;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import jakarta.validation.ConstraintViolation;
import jakarta.validation.Validation;
import jakarta.validation.ValidationException;
import jakarta.validation.Validator;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.YearMonth;
import java.time.ZonedDateTime;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

/**
 * Validates beans that carry the constraints with Hibernate Validator.
 */
class ConstraintsTest {

    private static final Validator VALIDATOR = Validation.buildDefaultValidatorFactory().getValidator();

    private static List<String> messages(Object bean) {
        Set<ConstraintViolation<Object>> violations = VALIDATOR.validate(bean);
        // Violations come back in a Set, so sorting gives a fixed order that assertEquals can
        // compare against a list.
        return violations.stream().map(v -> v.getPropertyPath() + " " + v.getMessage()).sorted().collect(Collectors.toList());
    }

    record AfterBean(@After(moment = "2026-01-01") LocalDate value) {
    }

    record BeforeBean(@Before(moment = "2026-01-01T00:00:00+01:00") OffsetDateTime value) {
    }

    record NotAfterBean(@NotAfter(moment = "2026-06") YearMonth value) {
    }

    record NotBeforeBean(@NotBefore(moment = "08:30") LocalTime value) {
    }

    @Test
    void after() {
        assertEquals(List.of(), messages(new AfterBean(LocalDate.parse("2026-01-02"))));
        assertEquals(List.of("value must be after 2026-01-01"), messages(new AfterBean(LocalDate.parse("2025-12-31"))));
    }

    @Test
    void before() {
        // 22:30Z is 23:30 at +01:00, half an hour before the reference, so it passes. 00:30+01:00
        // is half an hour after the reference, so it fails.
        assertEquals(List.of(), messages(new BeforeBean(OffsetDateTime.parse("2025-12-31T22:30:00Z"))));
        assertEquals(List.of("value must be before 2026-01-01T00:00:00+01:00"),
                messages(new BeforeBean(OffsetDateTime.parse("2026-01-01T00:30:00+01:00"))));
    }

    @Test
    void notAfter() {
        assertEquals(List.of(), messages(new NotAfterBean(YearMonth.parse("2026-05"))));
        assertEquals(List.of("value must not be after 2026-06"), messages(new NotAfterBean(YearMonth.parse("2026-07"))));
    }

    @Test
    void notBefore() {
        assertEquals(List.of(), messages(new NotBeforeBean(LocalTime.parse("17:00"))));
        assertEquals(List.of("value must not be before 08:30"), messages(new NotBeforeBean(LocalTime.parse("08:29"))));
    }

    record InstantBean(
            @After(moment = "2026-01-01T00:00:00Z") Instant after,
            @Before(moment = "2026-01-01T00:00:00Z") Instant before,
            @NotAfter(moment = "2026-01-01T00:00:00Z") Instant notAfter,
            @NotBefore(moment = "2026-01-01T00:00:00Z") Instant notBefore) {
    }

    @Test
    void valueEqualToTheReferenceIsOnlyValidForNotAfterAndNotBefore() {
        Instant reference = Instant.parse("2026-01-01T00:00:00Z");
        // With every field equal to the reference, only the strict After and Before fail, while
        // NotAfter and NotBefore accept equality.
        assertEquals(List.of("after must be after 2026-01-01T00:00:00Z", "before must be before 2026-01-01T00:00:00Z"),
                messages(new InstantBean(reference, reference, reference, reference)));
    }

    record NowBean(@After Instant value) {
    }

    @Test
    void nowIsTakenAnewAtEachValidation() throws InterruptedException {
        assertEquals(List.of(), messages(new NowBean(null)));
        // A value 300 ms ahead of now passes at once. After the 400 ms sleep, the freshly taken
        // now has moved past it, so the same bean then fails.
        NowBean bean = new NowBean(Instant.now().plusMillis(300));
        assertEquals(List.of(), messages(bean));
        Thread.sleep(400);
        // The message interpolates the annotation attribute, so it reads now rather than a time.
        assertEquals(List.of("value must be after now"), messages(bean));
    }

    record ZoneBean(
            @NotBefore(moment = "2026-01-01T00:00:00Z") Date date,
            @After(moment = "2026-01-01T00:00+01:00[Europe/Paris]") Calendar calendar,
            @NotAfter(moment = "2026-01-01T00:00+01:00[Europe/Paris]") Calendar sameInstant) {
    }

    @Test
    void nullValuesAreValid() {
        assertEquals(List.of(), messages(new InstantBean(null, null, null, null)));
        assertEquals(List.of(), messages(new ZoneBean(null, null, null)));
    }

    @Test
    void datesAndCalendarsAreComparedAsInstants() {
        // 08:00 in Tokyo is the reference instant, 00:00 in Paris.
        Calendar tokyo = new GregorianCalendar(TimeZone.getTimeZone("Asia/Tokyo"));
        // Equal instants make the strict After on calendar fail. NotAfter on sameInstant passes,
        // and so does NotBefore on a date that equals its own reference.
        tokyo.setTimeInMillis(ZonedDateTime.parse("2026-01-01T08:00+09:00[Asia/Tokyo]").toInstant().toEpochMilli());
        assertEquals(List.of("calendar must be after 2026-01-01T00:00+01:00[Europe/Paris]"),
                messages(new ZoneBean(Date.from(Instant.parse("2026-01-01T00:00:00Z")), tokyo, tokyo)));
        // One second before its reference, the date fails NotBefore, and the null calendars are
        // skipped.
        assertEquals(List.of("date must not be before 2026-01-01T00:00:00Z"),
                messages(new ZoneBean(Date.from(Instant.parse("2025-12-31T23:59:59Z")), null, null)));
    }

    record MalformedBean(@Before(moment = "tomorrow") LocalDate value) {
    }

    @Test
    void malformedMomentFails() {
        // The bad string surfaces as a ValidationException thrown from validate, not as a
        // violation, because LocalDate.parse rejects it while the validator is being initialized.
        assertThrows(ValidationException.class, () -> VALIDATOR.validate(new MalformedBean(LocalDate.now())));
    }
}
