/*
 * Each class carries only its view type, fixed per class; none overrides equals, so two
 * RealTimesHeaderItem instances compare unequal and differ only by identity.
 */
package sollavia.items

import viewtypes.StopRouteViewType

// Rows without data: section headers and placeholders of the stop times list, and the static rows
// of app/ui/items.
class RealTimesHeaderItem : StopRouteItem { override val viewType = StopRouteViewType.RealTimesHeader }
class RealTimesLoadingItem : StopRouteItem { override val viewType = StopRouteViewType.RealTimesLoading }
class RealTimesEmptyItem : StopRouteItem { override val viewType = StopRouteViewType.RealTimesEmpty }
class RealTimesErrorItem : StopRouteItem { override val viewType = StopRouteViewType.RealTimesError }
class ScheduledHeaderItem : StopRouteItem { override val viewType = StopRouteViewType.ScheduledHeader }
class ScheduledLoadingItem : StopRouteItem { override val viewType = StopRouteViewType.ScheduledLoading }
class ScheduledEmptyItem : StopRouteItem { override val viewType = StopRouteViewType.ScheduledEmpty }
class ScheduledErrorItem : StopRouteItem { override val viewType = StopRouteViewType.ScheduledError }
/**
 * From here to the end, kinds have no branch in RouteAdapter's onCreateViewHolder, which throws
 * IllegalArgumentException if one reaches it.
 */
class FavoritesItem : StopRouteItem { override val viewType = StopRouteViewType.Favorites }
class FrequencyItem : StopRouteItem { override val viewType = StopRouteViewType.Frequency }
class LegendItem : StopRouteItem { override val viewType = StopRouteViewType.Legend }
class MapViewItem : StopRouteItem { override val viewType = StopRouteViewType.MapView }
class RealTimesSectionItem : StopRouteItem { override val viewType = StopRouteViewType.RealTimesSection }
class ScheduleSectionItem : StopRouteItem { override val viewType = StopRouteViewType.ScheduleSection }
class SeparatorItem : StopRouteItem { override val viewType = StopRouteViewType.Separator }
class StreetViewItem : StopRouteItem { override val viewType = StopRouteViewType.StreetView }
