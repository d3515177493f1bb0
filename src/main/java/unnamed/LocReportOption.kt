package unnamed

/**
 * 定位上报间隔: the options of LocReportSheetBuilder. OFF turns the report off; every other entry
 * reports once per [minutes], shown as "每[label]上报一次".
 */
enum class LocReportOption(val minutes: Int, val label: String) {
    OFF(0, ""),
    MIN_1(1, "1分钟"),
    MIN_5(5, "5分钟"),
    MIN_10(10, "10分钟"),
    MIN_30(30, "30分钟"),
    HOUR_1(60, "1小时");
}
