/*
 * Each constant names one kind of list row; ordinal() follows declaration order, so inserting a
 * constant shifts the ordinal of every later one.
 */
package viewtypes

enum class StopRouteViewType {
    Ad, Divider, Empty, Error, Footer, Header, Info, Loading, RealTime, RealTimesImage, ScheduledTime,
    RealTimesHeader, RealTimesLoading, RealTimesEmpty, RealTimesError,
    ScheduledHeader, ScheduledLoading, ScheduledEmpty, ScheduledError,
    Favorites, Frequency, Legend, MapView, RealTimesSection, ScheduleSection, Separator, StreetView,
}
