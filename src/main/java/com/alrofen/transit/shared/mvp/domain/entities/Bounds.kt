package com.alrofen.transit.shared.mvp.domain.entities

/** A path's bounding box, as LineMapInfo carries it. */
class Bounds
