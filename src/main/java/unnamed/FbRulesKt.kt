/*
 * Maps inputs matching FB plus six or more word characters to SolarFishBoatPacketData.
 */
@file:JvmName("FbRulesKt")

package unnamed

fun PatternRegistry.registerFbRule() {
    register("^FB\\w{6,}") {
        SolarFishBoatPacketData()
    }
}
