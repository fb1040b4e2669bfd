/*
 * Turns an inflated data-binding view into its binding object. getDataBinder reads the root view's
 * tag, finds it in TAGS, checks the layout id against LAYOUTS at the same index, and builds the
 * matching binding class. TAGS, LAYOUTS and the switch in getDataBinder share one order, so index
 * i means the same layout in all three. Variable ids are turned back into names through BR_NAMES,
 * and the base adapters' mapper is listed as a dependency so its layouts are also resolved.
 */
package androidx.databinding;

import android.view.View;

import com.dravozo.ucboost.R;
import com.dravozo.ucboost.databinding.ActivityLiteSpinnerBindingImpl;
import com.dravozo.ucboost.databinding.ActivityMobileSpinnerBindingImpl;
import com.dravozo.ucboost.databinding.ActivityWithdrawalBindingImpl;
import com.dravozo.ucboost.databinding.FragmentHomeBindingImpl;
import com.dravozo.ucboost.databinding.FragmentMoreBindingImpl;
import com.dravozo.ucboost.databinding.FragmentProfileBindingImpl;

import java.util.Collections;
import java.util.List;

/**
 * Maps each data-binding layout, by its root tag, to its binding class. DataBindingUtil loads this
 * class by name.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Parallel to LAYOUTS and to the switch cases below, so a new layout needs an entry at the
     * same index in all three.
     */
    private static final String[] TAGS = {"layout/activity_lite_spinner_0",
            "layout/activity_mobile_spinner_0", "layout/activity_withdrawal_0", "layout/fragment_home_0",
            "layout/fragment_more_0", "layout/fragment_profile_0"};
    private static final int[] LAYOUTS = {R.layout.activity_lite_spinner, R.layout.activity_mobile_spinner,
            R.layout.activity_withdrawal, R.layout.fragment_home, R.layout.fragment_more, R.layout.fragment_profile};
    /**
     * Indexed by the ids in BR.
     */
    private static final String[] BR_NAMES = {"_all", "liteViewModel", "mobileViewModel", "viewModel",
            "withdrawalViewModel"};

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        int index = getLayoutIndex(tag.toString());
        // An unknown tag, or a tag that belongs to another layout, gives null rather than an
        // exception. For example, the tag layout/fragment_home_0 is index 3, which is accepted
        // only when layoutId is R.layout.fragment_home.
        if (index < 0 || LAYOUTS[index] != layoutId) {
            return null;
        }
        switch (index) {
            case 0:
                return new ActivityLiteSpinnerBindingImpl(component, view);
            case 1:
                return new ActivityMobileSpinnerBindingImpl(component, view);
            case 2:
                return new ActivityWithdrawalBindingImpl(component, view);
            case 3:
                return new FragmentHomeBindingImpl(component, view);
            case 4:
                return new FragmentMoreBindingImpl(component, view);
            // After the checks above, index 5 (the profile fragment) is the only value that can
            // reach this branch.
            default:
                return new FragmentProfileBindingImpl(component, view);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout here has a merge root.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        int index = tag == null ? -1 : getLayoutIndex(tag);
        return index < 0 ? 0 : LAYOUTS[index];
    }

    @Override
    public String convertBrIdToString(int id) {
        // Ids outside 0 to 4 give null. Ids in range index BR_NAMES directly, so its order must
        // match the BR constants.
        return id >= 0 && id < BR_NAMES.length ? BR_NAMES[id] : null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        return Collections.singletonList(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    }

    private static int getLayoutIndex(String tag) {
        // Linear search by exact string match: the first equal tag wins, and -1 means no match.
        for (int i = 0; i < TAGS.length; i++) {
            if (TAGS[i].equals(tag)) {
                return i;
            }
        }
        return -1;
    }
}
