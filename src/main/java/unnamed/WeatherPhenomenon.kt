package unnamed

/** 天气现象 (WeatherForecast, 6 bits). Only OTHER is named in the code; its number is a choice. */
enum class WeatherPhenomenon(override val value: Number, override val text: String) : ValueText {
    OTHER(0, "其他");
}
