package formatting

/** Turns one element into its text when a collection is joined into a string. */
interface ElementFormatter : (Any?) -> CharSequence
