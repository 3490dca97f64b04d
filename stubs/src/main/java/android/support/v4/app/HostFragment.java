// Hand-written part of the stand-in for the support-library fragment machinery
// (the support library is not available from any registry here).
package android.support.v4.app;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * Platform fragment that hosts one support {@link Fragment}. It is what actually sits in the
 * platform FragmentManager; every lifecycle callback is forwarded to the hosted fragment. Its
 * arguments remember the hosted class and arguments, so the platform can recreate both after the
 * activity is recreated.
 */
public class HostFragment extends android.app.Fragment {
    private static final String KEY_CLASS = "android.support.v4.app.HostFragment.class";
    private static final String KEY_ARGS = "android.support.v4.app.HostFragment.args";

    Fragment mFragment;
    private FragmentManager mChildManager;

    /** Used by the platform when it recreates the host from saved state. */
    public HostFragment() {
    }

    void bind(Fragment fragment) {
        mFragment = fragment;
        fragment.mHost = this;
        Bundle state = new Bundle();
        state.putString(KEY_CLASS, fragment.getClass().getName());
        state.putBundle(KEY_ARGS, fragment.getArguments());
        setArguments(state);
        setHasOptionsMenu(fragment.hasOptionsMenu());
        setMenuVisibility(fragment.isMenuVisible());
        setUserVisibleHint(fragment.getUserVisibleHint());
    }

    void storeArguments(Bundle args) {
        if (getArguments() != null) {
            getArguments().putBundle(KEY_ARGS, args);
        }
    }

    /** The support fragment hosted here (recreating it after a restore if needed). */
    Fragment getSupportFragment() {
        if (mFragment == null && getArguments() != null && getArguments().getString(KEY_CLASS) != null) {
            mFragment = Fragment.instantiate(getActivity(), getArguments().getString(KEY_CLASS),
                    getArguments().getBundle(KEY_ARGS));
            mFragment.mHost = this;
        }
        return mFragment;
    }

    FragmentManager supportChildFragmentManager() {
        if (mChildManager == null) {
            mChildManager = new FragmentManager(getChildFragmentManager());
        }
        return mChildManager;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        getSupportFragment().onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFragment.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return mFragment.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mFragment.onViewCreated(view, savedInstanceState);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mFragment.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        mFragment.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        mFragment.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mFragment.onSaveInstanceState(outState);
    }

    @Override
    public void onPause() {
        mFragment.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        mFragment.onStop();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        mFragment.onDestroyView();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        mFragment.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        mFragment.onDetach();
        super.onDetach();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mFragment.onHiddenChanged(hidden);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        mFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        mFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        mFragment.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        mFragment.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return mFragment.onOptionsItemSelected(item);
    }

    /**
     * The support library accepts view-animation resources (res/anim) for custom transaction
     * animations, while the platform only loads animators. For an anim resource, play it on the
     * fragment's view and return a timing animator of the same length so the platform keeps the
     * view around while it runs.
     */
    @Override
    public Animator onCreateAnimator(int transit, boolean enter, int nextAnim) {
        if (nextAnim == 0 || getActivity() == null
                || !"anim".equals(getResources().getResourceTypeName(nextAnim))) {
            return super.onCreateAnimator(transit, enter, nextAnim);
        }
        final Animation animation = AnimationUtils.loadAnimation(getActivity(), nextAnim);
        ValueAnimator timing = ValueAnimator.ofFloat(0f, 1f);
        timing.setDuration(animation.getDuration());
        timing.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animator) {
                View view = getView();
                if (view != null) {
                    view.startAnimation(animation);
                }
            }
        });
        return timing;
    }
}
