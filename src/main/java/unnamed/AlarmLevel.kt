package unnamed

/** 报警级别 (AlarmMessage). Only BLUE is named in the code; the colour scale and the numbers are a choice. */
enum class AlarmLevel(override val value: Number, override val text: String) : ValueText {
    BLUE(1, "蓝色"),
    YELLOW(2, "黄色"),
    ORANGE(3, "橙色"),
    RED(4, "红色");
}
