/*
 * Bottom tab bar of MainActivity2 with the fragment container above it. It is set up through the
 * chained setters MainActivity2 calls and then build(): build adds every fragment, hidden, to the
 * container through the given FragmentManager, and selectTab shows one of them and hides the
 * others. Each tab has an icon (normal/selected), a label (normal/selected colour) and a hint dot.
 * In mode 1 the middle tab (index length / 2, 商城 in MainActivity2) is the large "add" tab, laid
 * out by the add* options.
 */
package com.dorreno.yy.heyuanyy.view;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorreno.yy.heyuanyy.R;

import java.util.ArrayList;
import java.util.List;

public class EasyNavigationBarOther extends RelativeLayout {

    /**
     * Fragments are added under TAG + index, so a recreated activity can drop the ones the
     * FragmentManager restored before adding its new list.
     */
    private static final String TAG = "EasyNavigationBarOther";

    private String[] titleItems = {};
    private int[] normalIconItems = {};
    private int[] selectIconItems = {};
    private List<Fragment> fragmentList = new ArrayList<>();
    private Activity mActivity;
    private FragmentManager fragmentManager;
    /** Played on the icon of a newly selected tab; null plays nothing. */
    private Animation anim;
    /** 0: the middle tab stays inside the bar; 1: it is anchored at the bottom and rises above it. */
    private int addLayoutRule;
    /** Extra bottom margin of the middle tab, in dp. */
    private int addLayoutBottom;
    /** true: the middle tab's label lines up with the other labels; false: it is centred in the row. */
    private boolean addAlignBottom = true;
    /** true: the middle tab shows its fragment like any tab; false: tapping it changes nothing. */
    private boolean addAsFragment = true;
    /** Kept for the builder call; tabs change only by tapping (show/hide), there is no pager to swipe. */
    private boolean canScroll;
    private int selectTextColor;
    private int normalTextColor;
    /** 0: all tabs alike; 1: the middle tab is the large add tab. */
    private int mode;

    private LinearLayout tabLayout;
    private List<ImageView> iconViews = new ArrayList<>();
    private List<TextView> textViews = new ArrayList<>();
    private List<View> pointViews = new ArrayList<>();
    private int currentPosition = -1;

    public EasyNavigationBarOther(Context context) {
        this(context, null);
    }

    public EasyNavigationBarOther(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_easy_navigation_bar, this, true);
        tabLayout = findViewById(R.id.nav_tab_layout);
    }

    public EasyNavigationBarOther titleItems(String[] titleItems) {
        this.titleItems = titleItems;
        return this;
    }

    public EasyNavigationBarOther mactivity(Activity activity) {
        this.mActivity = activity;
        return this;
    }

    public EasyNavigationBarOther normalIconItems(int[] normalIconItems) {
        this.normalIconItems = normalIconItems;
        return this;
    }

    public EasyNavigationBarOther selectIconItems(int[] selectIconItems) {
        this.selectIconItems = selectIconItems;
        return this;
    }

    public EasyNavigationBarOther fragmentList(List<Fragment> fragmentList) {
        this.fragmentList = fragmentList;
        return this;
    }

    public EasyNavigationBarOther anim(Animation anim) {
        this.anim = anim;
        return this;
    }

    public EasyNavigationBarOther addLayoutRule(int addLayoutRule) {
        this.addLayoutRule = addLayoutRule;
        return this;
    }

    public EasyNavigationBarOther addLayoutBottom(int addLayoutBottom) {
        this.addLayoutBottom = addLayoutBottom;
        return this;
    }

    public EasyNavigationBarOther addAlignBottom(boolean addAlignBottom) {
        this.addAlignBottom = addAlignBottom;
        return this;
    }

    public EasyNavigationBarOther addAsFragment(boolean addAsFragment) {
        this.addAsFragment = addAsFragment;
        return this;
    }

    public EasyNavigationBarOther fragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    public EasyNavigationBarOther canScroll(boolean canScroll) {
        this.canScroll = canScroll;
        return this;
    }

    public EasyNavigationBarOther addSelectTextColor(int selectTextColor) {
        this.selectTextColor = selectTextColor;
        return this;
    }

    public EasyNavigationBarOther addNormalTextColor(int normalTextColor) {
        this.normalTextColor = normalTextColor;
        return this;
    }

    public EasyNavigationBarOther mode(int mode) {
        this.mode = mode;
        return this;
    }

    /**
     * Builds one tab per title and adds every fragment, hidden, to the container. Nothing is shown
     * until selectTab is called.
     */
    public EasyNavigationBarOther build() {
        Context context = mActivity != null ? mActivity : getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        tabLayout.removeAllViews();
        iconViews.clear();
        textViews.clear();
        pointViews.clear();
        currentPosition = -1;

        // Rule 1 lets the row grow above the 50dp bar; rule 0 keeps every tab inside it.
        ViewGroup.LayoutParams rowParams = tabLayout.getLayoutParams();
        rowParams.height = addLayoutRule == 1 ? ViewGroup.LayoutParams.WRAP_CONTENT : dp(50);
        tabLayout.setLayoutParams(rowParams);
        tabLayout.setGravity(addLayoutRule == 1 ? Gravity.BOTTOM : Gravity.CENTER_VERTICAL);

        for (int i = 0; i < titleItems.length; i++) {
            View tab = inflater.inflate(R.layout.item_navigation_tab, tabLayout, false);
            ImageView icon = tab.findViewById(R.id.nav_tab_icon);
            TextView text = tab.findViewById(R.id.nav_tab_text);
            View point = tab.findViewById(R.id.nav_tab_point);
            text.setText(titleItems[i]);
            text.setTextColor(normalTextColor);
            icon.setImageResource(normalIconItems[i]);

            if (isAddTab(i)) {
                // The add tab's icon is larger; with rule 1 it sticks out above the bar.
                int size = addLayoutRule == 1 ? dp(44) : dp(30);
                ViewGroup.LayoutParams iconParams = icon.getLayoutParams();
                iconParams.width = size;
                iconParams.height = size;
                icon.setLayoutParams(iconParams);
                LinearLayout.LayoutParams tabParams = (LinearLayout.LayoutParams) tab.getLayoutParams();
                tabParams.gravity = addAlignBottom ? Gravity.BOTTOM : Gravity.CENTER_VERTICAL;
                tabParams.bottomMargin = dp(addLayoutBottom);
                tab.setLayoutParams(tabParams);
            }

            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isAddTab(position) && !addAsFragment) {
                        return;
                    }
                    selectTab(position);
                }
            });
            tabLayout.addView(tab);
            iconViews.add(icon);
            textViews.add(text);
            pointViews.add(point);
        }

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < fragmentList.size(); i++) {
            // A recreated activity gets its old fragments back from the FragmentManager; they are
            // replaced by the new list so each tab has exactly one fragment.
            Fragment old = fragmentManager.findFragmentByTag(TAG + i);
            if (old != null) {
                transaction.remove(old);
            }
            transaction.add(R.id.nav_fragment_container, fragmentList.get(i), TAG + i);
            transaction.hide(fragmentList.get(i));
        }
        transaction.commitAllowingStateLoss();
        return this;
    }

    /**
     * Shows the fragment of position and hides the others, and marks that tab selected (icon and
     * label colour). Selecting the current tab again changes nothing.
     */
    public void selectTab(int position) {
        if (position == currentPosition) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < fragmentList.size(); i++) {
            if (i == position) {
                transaction.show(fragmentList.get(i));
            } else {
                transaction.hide(fragmentList.get(i));
            }
        }
        transaction.commitAllowingStateLoss();

        for (int i = 0; i < iconViews.size(); i++) {
            boolean selected = i == position;
            iconViews.get(i).setImageResource(selected ? selectIconItems[i] : normalIconItems[i]);
            textViews.get(i).setTextColor(selected ? selectTextColor : normalTextColor);
        }
        if (anim != null && position < iconViews.size()) {
            iconViews.get(position).startAnimation(anim);
        }
        currentPosition = position;
    }

    /**
     * Shows or hides the red dot of one tab.
     */
    public void setHintPoint(int position, boolean isShow) {
        pointViews.get(position).setVisibility(isShow ? VISIBLE : GONE);
    }

    private boolean isAddTab(int position) {
        return mode == 1 && position == titleItems.length / 2;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
