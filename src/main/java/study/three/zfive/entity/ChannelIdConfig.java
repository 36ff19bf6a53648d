/*
 * Maps the app's channel resource string to a numeric id through a table built once at class load.
 */
package study.three.zfive.entity;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import java.util.HashMap;

import study.three.zfive.App;
import study.three.zfive.R;

public final class ChannelIdConfig {
    public final static ChannelIdConfig INSTANCE = new ChannelIdConfig();
    private final static HashMap<String, Integer> values;
    private ChannelIdConfig() {
    }
    static {
        // Nine keys mapped to 8, 9 and 11 through 17, with 10 unused. Nothing changes the map
        // after this block.
        values = MapsKt.hashMapOf(
                TuplesKt.to("huawei", 8),//华为8, vivo 9，小米 11 oppo 12 , 腾讯 13 豌豆荚 14三星 15,百度 16魅族 17
                TuplesKt.to("vivo", 9),
                TuplesKt.to("xiaomi", 11),
                TuplesKt.to("oppo", 12),
                TuplesKt.to("tecent", 13),
                TuplesKt.to("wandoujia", 14),
                TuplesKt.to("three", 15),
                TuplesKt.to("baidu", 16),
                TuplesKt.to("meizu",17)
        );
    }
    /**
     * Returns null when the channel string is not a key here, and unboxing that into an int throws
     * NullPointerException.
     */
    public final static Integer getValue() {
        return values.get(App.getInstance().getString(R.string.channel));
    }
}
