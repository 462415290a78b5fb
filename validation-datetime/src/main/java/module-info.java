/**
 * Declares the module that builds on the base module's shared validator classes and exports the
 * annotation and validator packages.
 */
@SuppressWarnings({ "module", "requires-transitive-automatic" })
module com.github.galnoza.validation.datetime {
    requires com.github.galnoza.validation.datetime.base;
    // Transitive, so modules that read this one can also read the jakarta.validation types used by
    // the exported validators.
    requires transitive jakarta.validation;

    exports com.github.galnoza.validation.datetime;
    exports com.github.galnoza.validation.datetime.validators;
}
