/*
 * Shows a list of scopes in a ListView wrapped by a UiSceneView that switches between an empty and
 * a loaded scene. Subclasses decode their arguments into scopeList and curScopeId and supply the
 * adapter; onViewCreated runs parseArguments and then initViews. The adapter is built on the
 * scopeList field, and updateList changes that same list in place before notifying. setCurScopeId
 * and updateList may be called before the view exists: their values are kept in fields (and for
 * the id, in the arguments) and applied when initViews runs.
 */
package com.taltevo.android.forum.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.forum.adapter.ScopeLisAdapter;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.vendor.main.view.UiSceneView;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;

public abstract class ScopeListFragment<T> extends BaseFragment {

    public static final String KEY_SCOPE_LIST = "KEY_SCOPE_LIST";
    public static final String KEY_CUR_SCOPE = "KEY_CUR_SCOPE";

    protected UiSceneView uiSceneView;
    private FrameLayout root;
    private ListView listView;
    private ScopeLisAdapter<T> adapter;
    protected List<T> scopeList = new ArrayList<>();
    private OnItemClickListener<T> onItemClickListener;
    /**
     * Set once updateList has supplied data, so that data takes precedence over the arguments when
     * the view is created.
     */
    private boolean listUpdated;

    protected long curScopeId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.scope_list_fragment, container, false);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The snapshot is taken before parseArguments because a subclass may overwrite scopeList
        // from the arguments; the updateList data is then put back.
        List<T> updated = listUpdated ? new ArrayList<>(scopeList) : null;
        parseArguments(getArguments());
        if (updated != null) {
            scopeList.clear();
            scopeList.addAll(updated);
        }
        initViews();
    }

    private void initViews() {
        root = (FrameLayout) findViewById(R.id.root);
        listView = (ListView) findViewById(R.id.list_scope);

        // The adapter is handed the scopeList field itself; later changes reach it through
        // updateList and notifyDataSetChanged.
        adapter = initAdapter(getContext(), scopeList);
        adapter.setCurScopeId(curScopeId);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(onItemClickListener != null) {
                    // The item at the clicked position goes to the listener only when one has been
                    // set.
                    onItemClickListener.onItemClick(adapter.getItem(position));
                }
            }
        });

        uiSceneView = new UiSceneView(getContext(), listView);
        uiSceneView.setEmptyOrFailedShowDelayMillis(0);
        root.addView(uiSceneView.getView());

        // The scene reflects whichever data won above: EMPTY for no items, LOADING_SUCCESS
        // otherwise.
        if (CollectionUtils.isEmpty(scopeList)) {
            uiSceneView.updateUIStatus(UiSceneView.UiScene.EMPTY);
        } else {
            uiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
        }
    }

    /**
     * Can be called before the view exists; the id is stored, also in the arguments that
     * parseArguments reads, and given to the adapter once initViews runs.
     */
    public void setCurScopeId(long id){
        this.curScopeId = id;
        if (getArguments() != null) {
            getArguments().putLong(KEY_CUR_SCOPE, id);
        }
        if(adapter != null) {
            adapter.setCurScopeId(id);
        }
    }

    /**
     * A null list is ignored entirely, while an empty list clears the items and shows the EMPTY
     * scene. Before initViews the adapter is null, so only the data is stored and listUpdated
     * makes onViewCreated keep it.
     */
    public void updateList(List<T> list){
        if(list != null) {
            listUpdated = true;
            scopeList.clear();
            scopeList.addAll(list);
            if(adapter != null) {
                // A non-null adapter means initViews has run, so uiSceneView is set as well.
                if (CollectionUtils.isEmpty(scopeList)) {
                    uiSceneView.updateUIStatus(UiSceneView.UiScene.EMPTY);
                } else {
                    uiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener<T> l){
        this.onItemClickListener = l;
    }

    protected abstract void parseArguments(Bundle bundle);
    protected abstract ScopeLisAdapter<T> initAdapter(Context context, List<T> data);

    public interface OnItemClickListener<K>{
        void onItemClick(K data);
    }
}
