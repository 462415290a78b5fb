/**
 * The base classes that the validators of points in time extend.
 */
module com.github.galnoza.validation.datetime.base {
    // Transitive, because the exported base classes use jakarta.validation types in their public
    // signatures.
    requires transitive jakarta.validation;

    exports com.github.galnoza.validation.datetime.base;
}
