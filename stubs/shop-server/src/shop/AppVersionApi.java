// Stand-in for the shop API server behind com.xp.api.http.api.UserCloudApi.APP_VERSION_GET: the newest app
// version of a platform (type 1 Android) from the "appversion" table.
package shop;

import java.util.Comparator;

public class AppVersionApi {
    static void register(ShopServer s) {
        s.on("appversion/get", r -> Db.where("appversion", "type", r.i("type", 1)).stream()
                .max(Comparator.comparingInt(v -> Db.i(v, "versionCode"))).orElse(null));
    }
}
