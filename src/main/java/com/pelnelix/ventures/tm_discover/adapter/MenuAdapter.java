/*
 * A RecyclerView adapter for a single-choice list of menu labels. resetData replaces the labels,
 * selects the first row and reports (0, 0). Tapping another row marks the old and new rows for
 * rebinding, and when a listener is set it moves the selection and reports both positions. The
 * selected row shows red text on a background drawable, and the other rows show dark grey text
 * with no background.
 */
package com.pelnelix.ventures.tm_discover.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelnelix.ventures.tm_discover.R;

import java.util.ArrayList;
import java.util.List;

public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.ViewHolder> {

    private List<String> _datas = new ArrayList<>();

    private int _selectedPosition;

    private OnMenuSelectedChangeListener _onMenuSelectedChangeListener;

    /**
     * A null or empty list leaves the menu empty, yet the selection still resets to 0 and the
     * listener still hears (0, 0).
     */
    public void resetData(List<String> datas) {
        _datas.clear();
        if (datas != null && !datas.isEmpty()) {
            _datas.addAll(datas);
        }
        _selectedPosition = 0;
        if (_onMenuSelectedChangeListener != null) {
            _onMenuSelectedChangeListener.onMenuSelectedChange(0, 0);
        }
    }

    public void setOnMenuSelectedChangeListener(OnMenuSelectedChangeListener onMenuSelectedChangeListener) {
        _onMenuSelectedChangeListener = onMenuSelectedChangeListener;
    }

    @Override
    public MenuAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.tm_discover_menu_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MenuAdapter.ViewHolder holder, final int position) {
        // Saves the row's position on the holder so the click handler in ViewHolder knows which
        // row was tapped.
        holder._position = holder.getAdapterPosition();

        if (holder._position == _selectedPosition) {
            holder._tvMenu.setTextColor(Color.rgb(0xFF, 0x33, 0x33));
            holder.itemView.setBackgroundResource(R.drawable.tm_discover_menu_bg);
        } else {
            holder._tvMenu.setTextColor(Color.rgb(0x33, 0x33, 0x33));
            holder.itemView.setBackground(null);
        }

        holder._tvMenu.setText(_datas.get(position));
    }

    @Override
    public int getItemCount() {
        return _datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView _tvMenu;

        private int _position;

        ViewHolder(View itemView) {
            super(itemView);

            _tvMenu = (TextView) itemView;

            itemView.setOnClickListener(v -> {
                // Tapping the row that is already selected does nothing, and no callback is sent.
                if (_position == _selectedPosition) {
                    return;
                }
                // Both the old and the new row are marked changed, so they are rebound with the
                // colours that match the selection.
                notifyItemChanged(_selectedPosition);
                notifyItemChanged(_position);
                if (_onMenuSelectedChangeListener != null) {
                    // For example, with row 2 selected, a tap on row 5 sets the selection to 5 and
                    // calls onMenuSelectedChange(2, 5).
                    int oldPosition = _selectedPosition;
                    _selectedPosition = _position;
                    _onMenuSelectedChangeListener.onMenuSelectedChange(oldPosition, _position);
                }
            });
        }
    }

    public interface OnMenuSelectedChangeListener {

        void onMenuSelectedChange(int oldPosition, int newPosition);
    }
}
