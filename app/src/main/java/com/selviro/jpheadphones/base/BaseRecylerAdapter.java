/*
 * Generic RecyclerView adapter base that holds a list of T and an inflater taken from the owning
 * BaseActivity. Subclasses create their view holders, using createView to inflate a row without
 * attaching it. They should call super.onBindViewHolder so that a row tap reaches the listener
 * with the row view, its item and its position. setList, addItem, clear and removeAllData each
 * call notifyDataSetChanged after changing the list.
 */
package com.selviro.jpheadphones.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView基础类
 */

public abstract class BaseRecylerAdapter<T> extends RecyclerView.Adapter {

    protected BaseActivity mContext;
    /**
     * May be null until setList or addItem is called; getItemCount then reports 0.
     */
    protected List<T> mList;

    protected LayoutInflater mInflater;

    public BaseRecylerAdapter(BaseActivity context) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public abstract RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType);

    protected View createView(ViewGroup parent, int resourceId) {
        return mInflater.inflate(resourceId, parent, false);
    }

    public interface OnItemClickListener {

        void onItemClick(View view, Object t, int position);
    }

    public OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }


    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is captured at bind time, so the bounds check stops a tap from
                    // reading past a list that has since shrunk.
                    if (mList != null && position < mList.size()) {
                        mOnItemClickListener.onItemClick(holder.itemView, mList.get(position), position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {

        return mList == null ? 0 : mList.size();
    }

    //设置列表
    public void setList(List<T> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    public List<T> getList() {
        return mList;
    }

    public void addItem(T item) {
        // The list is created on demand, so addItem and clear work before setList.
        if (mList == null) {
            mList = new ArrayList<>();
        }
        mList.add(item);
        notifyDataSetChanged();
    }

    public void clear() {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        mList.clear();
        notifyDataSetChanged();
    }

    public void setFormatText(TextView textView, int resId, String resourceUrl){
        // resourceUrl fills the first format specifier in the string resource resId.
        textView.setText(String.format(mContext.getString(resId),resourceUrl));
    }
    public void  removeAllData(){
        if(mList!=null&&mList.size()>0){
            mList.clear();
            notifyDataSetChanged();
        }
    }
    public void removeOtherPosition(int position){
        // Keeps only the element at position: [a,b,c] with position 1 becomes [b], and a position
        // outside the list removes every element.
        if(mList!=null&&mList.size()>0){
            // iterate backwards so removals don't shift the indices still to visit
            for (int i = mList.size() - 1;i>=0;i--){
                if(i!=position){
                    mList.remove(i);
                }
            }
        }
    }
}
