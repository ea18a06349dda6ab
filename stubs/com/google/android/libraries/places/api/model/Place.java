// Stand-in for the Places SDK's Place (the app only names the type).
package com.google.android.libraries.places.api.model;

public abstract class Place {
}
