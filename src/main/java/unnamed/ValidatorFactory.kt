/*
 * Links string patterns to Message factories. registerValidatorPatterns adds one anchored regular
 * expression per three-character code to a PatternRegistry, and each lambda calls a top-level
 * factory that returns a new Message subclass instance. Every pattern has the same fixed prefix
 * and layout, so the code always sits at characters 17 to 19, counting from 0. Since all 51 codes
 * differ, at most one pattern can match a given string. @file:JvmName exposes these functions to
 * Java as static methods of ValidatorFactory.
 */
@file:JvmName("ValidatorFactory")

package unnamed

/**
 * Factories take no arguments and build a fresh instance on each call; the registered lambdas
 * delay construction until the registry invokes them.
 */
fun createTaskMessage3(): Message = TaskMessage3()

fun createTaskMessage(): Message = TaskMessage()

fun createUserLocationList(): Message = UserLocationList()

fun createControlListPacket(): Message = ControlListPacket()

fun createDisasterMessage(): Message = DisasterMessage()

fun createFilePacket(): Message = FilePacket()

fun createPeriodicSendMessage(): Message = PeriodicSendMessage()

fun createCancelTaskMessage(): Message = CancelTaskMessage()

fun createTaskRecord(): Message = TaskRecord()

fun createDisasterInfoMessage(): Message = DisasterInfoMessage()

fun createTaskInfoMessage(): Message = TaskInfoMessage()

fun createStationListPacket(): Message = HexMessage()

fun createTrackPacket(): Message = TrackPacket()

fun createTextContent(): Message = TextContent()

fun createAlarmMessage(): Message = AlarmMessage()

fun createReceiptPacket(): Message = ReceiptPacket()

fun createMediaPacket(): Message = MediaPacket()

fun createTaskPacket4(): Message = TaskPacket4()

fun createTaskPacket(): Message = TaskPacket()

fun createTaskMessage4(): Message = TaskMessage4()

fun createTaskCardPacket(): Message = TaskCardPacket()

fun createTaskMessage2(): Message = TaskMessage2()

fun createCardListPacket(): Message = CardListPacket()

fun createTaskPath(): Message = TaskPath()

fun createFrequencyMessage(): Message = FrequencyMessage()

/**
 * Each pattern has the fixed 8-character prefix, then 9 word characters, the 3-character code, 10
 * word characters, a body whose length rule depends on the code, and 2 final word characters, so
 * the total length is 32 plus the body length. A {n,} body sets a minimum, {n} an exact length,
 * and \w* allows an empty body. \w accepts any letter, digit or underscore, so these patterns
 * check only lengths and the code.
 */
fun PatternRegistry.registerValidatorPatterns() {
    // The body must be at least 42 characters, so the shortest match is 32 + 42 = 74 characters.
    addPattern("^594A4759\\w{9}20A\\w{10}\\w{42,}\\w{2}$") { createRouteTaskPacket() }
    addPattern("^594A4759\\w{9}10E\\w{10}\\w{20}\\w{2}$") { createLocationPacket3() }
    // A body of at least 1 character gives a shortest match of 33.
    addPattern("^594A4759\\w{9}105\\w{10}\\w{1,}\\w{2}$") { createChannelPacket() }
    addPattern("^594A4759\\w{9}211\\w{10}\\w{34,}\\w{2}$") { createTaskMessage5() }
    addPattern("^594A4759\\w{9}201\\w{10}\\w{40,}\\w{2}$") { createTaskRecord() }
    addPattern("^594A4759\\w{9}208\\w{10}\\w{18,}\\w{2}$") { createTaskMessage4() }
    addPattern("^594A4759\\w{9}218\\w{10}\\w{8,}\\w{2}$") { createTaskMessage2() }
    // \w{2,}\w{2} needs at least 4 characters after the 10-character field, so 34 in total;
    // backtracking lets any longer tail split between body and end.
    addPattern("^594A4759\\w{9}302\\w{10}\\w{2,}\\w{2}$") { createCardListPacket() }
    addPattern("^594A4759\\w{9}209\\w{10}\\w{34,}\\w{2}$") { createTaskPath() }
    addPattern("^594A4759\\w{9}303\\w{10}\\w{18,}\\w{2}$") { createFrequencyMessage() }
    addPattern("^594A4759\\w{9}10D\\w{10}\\w{12,}\\w{2}$") { createResultListPacket() }
    addPattern("^594A4759\\w{9}104\\w{10}\\w{13,}\\w{2}$") { createLocationPacket2() }
    addPattern("^594A4759\\w{9}210\\w{10}\\w{16,}\\w{2}$") { createTaskPacket5() }
    addPattern("^594A4759\\w{9}301\\w{10}\\w{4,}\\w{2}$") { createExecuteCardsPacket() }
    addPattern("^594A4759\\w{9}10F\\w{10}\\w{12,}\\w{2}$") { createInspectionRecord() }
    // The body is exactly 16, so only strings of exactly 48 characters match.
    addPattern("^594A4759\\w{9}20B\\w{10}\\w{16}\\w{2}$") { createStationPacket() }
    addPattern("^594A4759\\w{9}212\\w{10}\\w{42,}\\w{2}$") { createTaskInfoPacket() }
    addPattern("^594A4759\\w{9}202\\w{10}\\w{42,}\\w{2}$") { createCollectTask() }
    // The body is exactly 64, so a match is always 96 characters long.
    addPattern("^594A4759\\w{9}308\\w{10}\\w{64}\\w{2}$") { createStatusReport() }
    addPattern("^594A4759\\w{9}106\\w{10}\\w{13,}\\w{2}$") { createLocationMessage() }
    addPattern("^594A4759\\w{9}20C\\w{10}\\w{42}\\w{2}$") { createCardCommandMessage() }
    // The body is exactly 50, giving a fixed length of 82.
    addPattern("^594A4759\\w{9}203\\w{10}\\w{50}\\w{2}$") { createTaskDataPacket() }
    addPattern("^594A4759\\w{9}213\\w{10}\\w{8,}\\w{2}$") { createActionPacket() }
    addPattern("^594A4759\\w{9}309\\w{10}\\w{2,}\\w{2}$") { createFrequencyListPacket() }
    addPattern("^594A4759\\w{9}107\\w{10}\\w{1,}\\w{2}$") { createWayPacket() }
    addPattern("^594A4759\\w{9}305\\w{10}\\w{2,}\\w{2}$") { createStationInfoList() }
    addPattern("^594A4759\\w{9}216\\w{10}\\w{42,}\\w{2}$") { createTaskPacket2() }
    addPattern("^594A4759\\w{9}206\\w{10}\\w{8}\\w{2}$") { createUserCardPacket() }
    addPattern("^594A4759\\w{9}112\\w{10}\\w{2,}\\w{2}$") { createWayIndexList() }
    addPattern("^594A4759\\w{9}102\\w{10}\\w{13,}\\w{2}$") { createLocationPacket() }
    // The body is exactly 2, giving a fixed length of 34.
    addPattern("^594A4759\\w{9}10B\\w{10}\\w{2}\\w{2}$") { createResponsePacket() }
    addPattern("^594A4759\\w{9}20F\\w{10}\\w{36,}\\w{2}$") { createLocationTaskPacket() }
    addPattern("^594A4759\\w{9}207\\w{10}\\w{16,}\\w{2}$") { createTaskMessage3() }
    // The body must be at least 62, so the shortest match is 94 characters.
    addPattern("^594A4759\\w{9}217\\w{10}\\w{62,}\\w{2}$") { createTaskMessage() }
    addPattern("^594A4759\\w{9}103\\w{10}\\w{1,}\\w{2}$") { createUserLocationList() }
    addPattern("^594A4759\\w{9}10C\\w{10}\\w{2,}\\w{2}$") { createControlListPacket() }
    addPattern("^594A4759\\w{9}304\\w{10}\\w{8,}\\w{2}$") { createDisasterMessage() }
    addPattern("^594A4759\\w{9}111\\w{10}\\w{14,}\\w{2}$") { createFilePacket() }
    addPattern("^594A4759\\w{9}101\\w{10}\\w{15,}\\w{2}$") { createPeriodicSendMessage() }
    addPattern("^594A4759\\w{9}215\\w{10}\\w{16,}\\w{2}$") { createCancelTaskMessage() }
    addPattern("^594A4759\\w{9}205\\w{10}\\w{50,}\\w{2}$") { createDisasterInfoMessage() }
    addPattern("^594A4759\\w{9}20E\\w{10}\\w{34}\\w{2}$") { createTaskInfoMessage() }
    // \w* permits an empty body, so a string of just 32 characters already matches.
    addPattern("^594A4759\\w{9}10A\\w{10}\\w*\\w{2}$") { createStationListPacket() }
    addPattern("^594A4759\\w{9}306\\w{10}\\w{2,}\\w{2}$") { createTrackPacket() }
    // As with 10A, the body may be empty, and the minimum length is 32.
    addPattern("^594A4759\\w{9}108\\w{10}\\w*\\w{2}$") { createTextContent() }
    addPattern("^594A4759\\w{9}307\\w{10}\\w{2,}\\w{2}$") { createAlarmMessage() }
    addPattern("^594A4759\\w{9}109\\w{10}\\w*\\w{2}$") { createReceiptPacket() }
    addPattern("^594A4759\\w{9}110\\w{10}\\w{12,}\\w{2}$") { createMediaPacket() }
    addPattern("^594A4759\\w{9}204\\w{10}\\w{34,}\\w{2}$") { createTaskPacket4() }
    addPattern("^594A4759\\w{9}214\\w{10}\\w{22,}\\w{2}$") { createTaskPacket() }
    addPattern("^594A4759\\w{9}20D\\w{10}\\w{42,}\\w{2}$") { createTaskCardPacket() }
}

/**
 * These factories are called from the lambdas in registerValidatorPatterns, and each returns a new
 * instance per call.
 */
fun createRouteTaskPacket(): Message = RouteTaskPacket()

fun createLocationPacket3(): Message = LocationPacket3()

fun createResultListPacket(): Message = ResultListPacket()

fun createLocationPacket2(): Message = LocationPacket2()

fun createTaskPacket5(): Message = TaskPacket5()

fun createExecuteCardsPacket(): Message = ExecuteCardsPacket()

fun createInspectionRecord(): Message = InspectionRecord()

fun createStationPacket(): Message = TimedTaskMessage()

fun createTaskInfoPacket(): Message = TaskInfoPacket()

fun createCollectTask(): Message = CollectTask()

fun createStatusReport(): Message = StatusReport()

fun createLocationMessage(): Message = LocationMessage()

fun createChannelPacket(): Message = ChannelPacket()

fun createCardCommandMessage(): Message = CardCommandMessage()

fun createTaskDataPacket(): Message = TaskPacket3()

fun createActionPacket(): Message = ActionPacket()

fun createFrequencyListPacket(): Message = FrequencyListPacket()

fun createWayPacket(): Message = WayPacket()

fun createStationInfoList(): Message = StationInfoList()

fun createTaskPacket2(): Message = TaskPacket2()

fun createUserCardPacket(): Message = UserCardPacket()

fun createWayIndexList(): Message = WayIndexList()

fun createLocationPacket(): Message = LocationPacket()

fun createTaskMessage5(): Message = TaskMessage5()

fun createResponsePacket(): Message = ResponsePacket()

fun createLocationTaskPacket(): Message = LocationTaskPacket()
