package unnamed

/** 风向 (WeatherForecast, 5 bits). Only OTHER is named in the code; its number is a choice. */
enum class WindType(override val value: Number, override val text: String) : ValueText {
    OTHER(0, "其他");
}
