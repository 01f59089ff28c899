package com.fenvonia.extra;

import android.app.Application;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;
import com.fenvonia.modulecourse.activity.CourseListActivity;
import com.fenvonia.modulecourse.activity.PlantformCourseListActivity;
import com.fenvonia.modulecourse.fragment.CourseWrapFragment;
import com.fenvonia.modulemain.MainActivity;
import com.fenvonia.modulemain.fragment.MineWrapFragment;

import java.util.Map;

/**
 * The application; hands its context to the code that has none, and sets up ARouter with the
 * app's routes.
 */
public class LCApplication extends Application {

    private static LCApplication instance;

    public static LCApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ARouter.init(this);
        initRoutes();
    }

    /**
     * ARouter finds its route tables by scanning the APK's dex files, or through its Gradle plugin;
     * neither is there in this build, so the tables are handed to it here, one group for each first
     * path segment, with ARouter's own services.
     */
    private void initRoutes() {
        ARouter router = ARouter.getInstance();
        router.addRouteGroup(new ARouter$$Group$$arouter());
        router.addRouteGroup(group("main", RouteType.ACTIVITY, "/main/MainActivity", MainActivity.class));
        router.addRouteGroup(group("course", RouteType.FRAGMENT, "/course/CourseWrapFragment", CourseWrapFragment.class,
                RouteType.ACTIVITY, "/course/PlantformCourseListActivity", PlantformCourseListActivity.class,
                RouteType.ACTIVITY, "/course/CourseListActivity", CourseListActivity.class));
        router.addRouteGroup(group("mine", RouteType.FRAGMENT, "/mine/MineWrapFragment", MineWrapFragment.class));
        try {
            // the interceptor service that activity routes go through is looked up once, at init
            java.lang.reflect.Method afterInit = Class.forName("com.alibaba.android.arouter.launcher._ARouter")
                    .getDeclaredMethod("afterInit");
            afterInit.setAccessible(true);
            afterInit.invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static IRouteGroup group(final String group, final Object... routes) {
        return new IRouteGroup() {
            @Override
            public void loadInto(Map<String, RouteMeta> atlas) {
                for (int i = 0; i < routes.length; i += 3) {
                    atlas.put((String) routes[i + 1], RouteMeta.build((RouteType) routes[i], (Class<?>) routes[i + 2],
                            (String) routes[i + 1], group, null, -1, Integer.MIN_VALUE));
                }
            }
        };
    }
}
