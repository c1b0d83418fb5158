package component

/** Marks a part of the device-id SDK. */
interface Component
