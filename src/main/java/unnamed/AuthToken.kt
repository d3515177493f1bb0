package unnamed

/**
 * What AsyncActions.fetchAuthToken brings back for the device settings card: the carrier user
 * info (quota) of the connected device's SIM.
 */
typealias AuthToken = CarrierUserInfo
