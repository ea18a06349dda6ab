// Stand-in for play-services-oss-licenses' licences screen: a plain list of the libraries and their licences.
package com.google.android.gms.oss.licenses;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class OssLicensesMenuActivity extends Activity {
    private static String activityTitle;

    public static void setActivityTitle(String title) {
        activityTitle = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (activityTitle != null) setTitle(activityTitle);
        ListView list = new ListView(this);
        // A fixed list here; the library lists the licences its Gradle plugin gathers, each
        // opening its text.
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new String[] {
                "AndroidX: Apache License 2.0", "Material Components: Apache License 2.0", "Kotlin: Apache License 2.0",
                "Koin: Apache License 2.0", "OkHttp: Apache License 2.0", "Moshi: Apache License 2.0",
                "Glide: BSD, part MIT and Apache 2.0", "RxJava: Apache License 2.0", "Joda-Time: Apache License 2.0"}));
        setContentView(list);
    }
}
