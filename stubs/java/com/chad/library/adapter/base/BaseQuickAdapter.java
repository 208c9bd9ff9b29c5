// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), not served: the adapter calls FaceInfoAdapter and FaceManageFragment make.
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * One row layout per item; convert fills a row. Load more is asked for when the list is scrolled
 * to its end, once per page: setNewData makes it ready again, loadMoreEnd stops it until the next
 * setNewData, and setEnableLoadMore(false) stops it until enabled again.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    protected Context mContext;
    private final int layoutResId;
    private List<T> data = new ArrayList<>();
    private OnItemChildClickListener onItemChildClickListener;
    private RequestLoadMoreListener requestLoadMoreListener;
    private boolean loadMoreEnable;
    private boolean loadMoreEnd;
    private boolean loading;

    public BaseQuickAdapter(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    protected abstract void convert(K helper, T item);

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(layoutResId, parent, false);
        BaseViewHolder holder = new BaseViewHolder(view);
        holder.setAdapter(this);
        return (K) holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        convert(holder, data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * The adapter's own list, not a copy.
     */
    public List<T> getData() {
        return data;
    }

    /**
     * Null for a position outside the list.
     */
    public T getItem(int position) {
        if (position >= 0 && position < data.size()) {
            return data.get(position);
        }
        return null;
    }

    /**
     * Keeps the given list itself, so later changes to it show after notifyDataSetChanged.
     */
    public void setNewData(List<T> data) {
        this.data = data == null ? new ArrayList<>() : data;
        loading = false;
        loadMoreEnd = false;
        notifyDataSetChanged();
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    void onItemChildClick(View view, int position) {
        if (onItemChildClickListener != null) {
            onItemChildClickListener.onItemChildClick(this, view, position);
        }
    }

    /**
     * Enables load more and watches recyclerView for reaching the end of the list, whether by a
     * scroll or by a layout whose rows do not fill it.
     */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        requestLoadMoreListener = listener;
        loadMoreEnable = true;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                if (!view.canScrollVertically(1)) {
                    requestLoadMore();
                }
            }
        });
    }

    private void requestLoadMore() {
        if (requestLoadMoreListener == null || !loadMoreEnable || loadMoreEnd || loading
                || data.isEmpty()) {
            return;
        }
        loading = true;
        requestLoadMoreListener.onLoadMoreRequested();
    }

    public void setEnableLoadMore(boolean enable) {
        loadMoreEnable = enable;
    }

    public void loadMoreEnd() {
        loadMoreEnd = true;
        loading = false;
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
