package unnamed

/** The CCPIN request names its mode so; the values are those of the BDPIN reply ([LockMode]). */
typealias PinOperation = LockMode

typealias PinAction = LockMode
