/*
 * Turns an inflated layout's view plus its layout resource id into the matching binding object for
 * fifteen activity and fragment layouts, and maps root tags back to layout ids. A layout id first
 * goes through layoutResIdToId to get a small local id. That id picks a switch case, and the root
 * view's tag must match that layout's expected tag string before the binding is built. The static
 * tables are filled once in static initializers and only read afterwards, and the tag strings in
 * getDataBinder must stay in step with the keys of InnerLayoutIdLookup.
 */
package com.cynevik.cell;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cynevik.cell.databinding.ActivityAddTopicBindingImpl;
import com.cynevik.cell.databinding.ActivityBindPhoneBindingImpl;
import com.cynevik.cell.databinding.ActivityChooseInterestBindingImpl;
import com.cynevik.cell.databinding.ActivityCompletionInfoBindingImpl;
import com.cynevik.cell.databinding.ActivityImageDetailBindingImpl;
import com.cynevik.cell.databinding.ActivityInviteCodeBindingImpl;
import com.cynevik.cell.databinding.ActivityLoginBindingImpl;
import com.cynevik.cell.databinding.ActivityPhoneLoginBindingImpl;
import com.cynevik.cell.databinding.ActivityPublishBindingImpl;
import com.cynevik.cell.databinding.ActivitySplashBindingImpl;
import com.cynevik.cell.databinding.ActivityVerficationCodeBindingImpl;
import com.cynevik.cell.databinding.Fragment1BindingImpl;
import com.cynevik.cell.databinding.Fragment3BindingImpl;
import com.cynevik.cell.databinding.FragmentFollowBindingImpl;
import com.cynevik.cell.databinding.FragmentRecommendBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local ids run from 1 to 15 with no gaps, and none is 0, because SparseIntArray.get returns 0
     * for a missing key and getDataBinder treats 0 as "not one of ours".
     */
    private static final int ACTIVITY_ADD_TOPIC_ID = 1;
    private static final int ACTIVITY_BIND_PHONE_ID = 2;
    private static final int ACTIVITY_CHOOSE_INTEREST_ID = 3;
    private static final int ACTIVITY_COMPLETION_INFO_ID = 4;
    private static final int ACTIVITY_IMAGE_DETAIL_ID = 5;
    private static final int ACTIVITY_INVITE_CODE_ID = 6;
    private static final int ACTIVITY_LOGIN_ID = 7;
    private static final int ACTIVITY_PHONE_LOGIN_ID = 8;
    private static final int ACTIVITY_PUBLISH_ID = 9;
    private static final int ACTIVITY_SPLASH_ID = 10;
    private static final int ACTIVITY_VERFICATION_CODE_ID = 11;
    private static final int FRAGMENT1_ID = 12;
    private static final int FRAGMENT3_ID = 13;
    private static final int FRAGMENT_FOLLOW_ID = 14;
    private static final int FRAGMENT_RECOMMEND_ID = 15;

    /**
     * Keyed by R.layout resource id and valued with the local ids above. The initial capacity of
     * 15 matches the fifteen entries put in the static block.
     */
    private static final SparseIntArray layoutResIdToId = new SparseIntArray(15);

    static {
        // Each put pairs one layout resource with its local id. A layout added here also needs a
        // switch case in getDataBinder and a tag entry in InnerLayoutIdLookup, or binding it falls
        // through to null or throws.
        layoutResIdToId.put(R.layout.activity_add_topic, ACTIVITY_ADD_TOPIC_ID);
        layoutResIdToId.put(R.layout.activity_bind_phone, ACTIVITY_BIND_PHONE_ID);
        layoutResIdToId.put(R.layout.activity_choose_interest, ACTIVITY_CHOOSE_INTEREST_ID);
        layoutResIdToId.put(R.layout.activity_completion_info, ACTIVITY_COMPLETION_INFO_ID);
        layoutResIdToId.put(R.layout.activity_image_detail, ACTIVITY_IMAGE_DETAIL_ID);
        layoutResIdToId.put(R.layout.activity_invite_code, ACTIVITY_INVITE_CODE_ID);
        layoutResIdToId.put(R.layout.activity_login, ACTIVITY_LOGIN_ID);
        layoutResIdToId.put(R.layout.activity_phone_login, ACTIVITY_PHONE_LOGIN_ID);
        layoutResIdToId.put(R.layout.activity_publish, ACTIVITY_PUBLISH_ID);
        layoutResIdToId.put(R.layout.activity_splash, ACTIVITY_SPLASH_ID);
        layoutResIdToId.put(R.layout.activity_verfication_code, ACTIVITY_VERFICATION_CODE_ID);
        layoutResIdToId.put(R.layout.fragment1, FRAGMENT1_ID);
        layoutResIdToId.put(R.layout.fragment3, FRAGMENT3_ID);
        layoutResIdToId.put(R.layout.fragment_follow, FRAGMENT_FOLLOW_ID);
        layoutResIdToId.put(R.layout.fragment_recommend, FRAGMENT_RECOMMEND_ID);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Lists the data binding library's base-adapters mapper as the one dependency of this
        // mapper.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For example, R.layout.activity_login gives 7 here, and a layout not in the table gives
        // 0.
        int localizedLayoutId = layoutResIdToId.get(layoutId);
        // A result of 0 skips all tag checks, so the method returns null for layouts this mapper
        // does not know.
        if(localizedLayoutId > 0) {
            // The tag on the root view decides whether the view really is the expected layout, so
            // a missing tag is rejected before any case runs.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every case follows the same pattern: an exact match on the expected tag constructs
            // the binding, and any other tag throws. For example, with local id 7 a tag of
            // "layout/activity_login_0" returns a new ActivityLoginBindingImpl, while
            // "layout/activity_login_1" throws IllegalArgumentException naming activity_login.
            switch(localizedLayoutId) {
                case  ACTIVITY_ADD_TOPIC_ID: {
                    // The tag is compared with equals on the string constant, so a non-String tag
                    // object never matches and ends in the exception below.
                    if ("layout/activity_add_topic_0".equals(tag)) {
                        return new ActivityAddTopicBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_add_topic is invalid. Received: " + tag);
                }
                case  ACTIVITY_BIND_PHONE_ID: {
                    if ("layout/activity_bind_phone_0".equals(tag)) {
                        return new ActivityBindPhoneBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_bind_phone is invalid. Received: " + tag);
                }
                case  ACTIVITY_CHOOSE_INTEREST_ID: {
                    if ("layout/activity_choose_interest_0".equals(tag)) {
                        return new ActivityChooseInterestBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_choose_interest is invalid. Received: " + tag);
                }
                case  ACTIVITY_COMPLETION_INFO_ID: {
                    if ("layout/activity_completion_info_0".equals(tag)) {
                        return new ActivityCompletionInfoBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_completion_info is invalid. Received: " + tag);
                }
                case  ACTIVITY_IMAGE_DETAIL_ID: {
                    if ("layout/activity_image_detail_0".equals(tag)) {
                        return new ActivityImageDetailBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_image_detail is invalid. Received: " + tag);
                }
                case  ACTIVITY_INVITE_CODE_ID: {
                    if ("layout/activity_invite_code_0".equals(tag)) {
                        return new ActivityInviteCodeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_invite_code is invalid. Received: " + tag);
                }
                case  ACTIVITY_LOGIN_ID: {
                    if ("layout/activity_login_0".equals(tag)) {
                        return new ActivityLoginBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
                }
                case  ACTIVITY_PHONE_LOGIN_ID: {
                    if ("layout/activity_phone_login_0".equals(tag)) {
                        return new ActivityPhoneLoginBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_phone_login is invalid. Received: " + tag);
                }
                case  ACTIVITY_PUBLISH_ID: {
                    if ("layout/activity_publish_0".equals(tag)) {
                        return new ActivityPublishBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_publish is invalid. Received: " + tag);
                }
                case  ACTIVITY_SPLASH_ID: {
                    if ("layout/activity_splash_0".equals(tag)) {
                        return new ActivitySplashBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
                }
                case  ACTIVITY_VERFICATION_CODE_ID: {
                    if ("layout/activity_verfication_code_0".equals(tag)) {
                        return new ActivityVerficationCodeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_verfication_code is invalid. Received: " + tag);
                }
                case  FRAGMENT1_ID: {
                    if ("layout/fragment1_0".equals(tag)) {
                        return new Fragment1BindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment1 is invalid. Received: " + tag);
                }
                case  FRAGMENT3_ID: {
                    if ("layout/fragment3_0".equals(tag)) {
                        return new Fragment3BindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment3 is invalid. Received: " + tag);
                }
                case  FRAGMENT_FOLLOW_ID: {
                    if ("layout/fragment_follow_0".equals(tag)) {
                        return new FragmentFollowBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_follow is invalid. Received: " + tag);
                }
                case  FRAGMENT_RECOMMEND_ID: {
                    if ("layout/fragment_recommend_0".equals(tag)) {
                        return new FragmentRecommendBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_recommend is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the layout id has no local id, because every case either returns or
        // throws.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup, so views[0] below is always safe
        // to read.
        if(views == null || views.length == 0) {
            return null;
        }
        // Same lookup as the single-view overload, where 0 means the layout is unknown.
        int localizedLayoutId = layoutResIdToId.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked, and it must be non-null for any known layout.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // No case labels are present, so for a known layout with a tagged first view the
            // method falls through and returns null.
            switch(localizedLayoutId) {
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 at once, the same value an unknown tag gives, so callers cannot
        // tell the two apart.
        if (tag == null) {
            return 0;
        }
        // For example, "layout/fragment1_0" gives R.layout.fragment1, and "layout/fragment2_0" is
        // not a key, so tmpVal is null and 0 is returned.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Id 0 gives "_all"; any other id is absent from the array, so SparseArray.get returns
        // null and that null is passed straight to the caller.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Holds the table that convertBrIdToString reads. The private constructor stops instances, so
     * the class serves only as a holder for the static array.
     */
    public static class InnerBrLookup {
        /**
         * Has one entry because only id 0 is registered in the static block below.
         */
        public static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(0, "_all");
        }

        private InnerBrLookup() {}
    }

    /**
     * Holds the tag-to-layout table read by getLayoutId. Its keys are the same strings that
     * getDataBinder compares against root view tags.
     */
    public static class InnerLayoutIdLookup {
        /**
         * Holds one key per layout in layoutResIdToId, so the capacity of 15 matches that table.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

        static {
            // Each key is "layout/" plus the layout name plus "_0", and its value is the resource
            // id that layoutResIdToId maps to a local id.
            sKeys.put("layout/activity_add_topic_0", R.layout.activity_add_topic);
            sKeys.put("layout/activity_bind_phone_0", R.layout.activity_bind_phone);
            sKeys.put("layout/activity_choose_interest_0", R.layout.activity_choose_interest);
            sKeys.put("layout/activity_completion_info_0", R.layout.activity_completion_info);
            sKeys.put("layout/activity_image_detail_0", R.layout.activity_image_detail);
            sKeys.put("layout/activity_invite_code_0", R.layout.activity_invite_code);
            sKeys.put("layout/activity_login_0", R.layout.activity_login);
            sKeys.put("layout/activity_phone_login_0", R.layout.activity_phone_login);
            sKeys.put("layout/activity_publish_0", R.layout.activity_publish);
            sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
            sKeys.put("layout/activity_verfication_code_0", R.layout.activity_verfication_code);
            sKeys.put("layout/fragment1_0", R.layout.fragment1);
            sKeys.put("layout/fragment3_0", R.layout.fragment3);
            sKeys.put("layout/fragment_follow_0", R.layout.fragment_follow);
            sKeys.put("layout/fragment_recommend_0", R.layout.fragment_recommend);
        }

        private InnerLayoutIdLookup() {}
    }
}
