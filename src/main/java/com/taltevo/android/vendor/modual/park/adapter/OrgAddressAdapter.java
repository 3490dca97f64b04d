/*
 * Lists organization addresses for picking one, marking the address whose id equals the id given
 * at construction. getView builds each row's label from the building and apartment names and
 * toggles a check image. Rows reuse list_item_choose_address views through a ViewHolder stored in
 * the tag.
 */
package com.taltevo.android.vendor.modual.park.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.tools.Utils;
import com.taltevo.rest.organization.OrgAddressDTO;

import java.util.ArrayList;
import java.util.List;

public class OrgAddressAdapter extends BaseAdapter {

    private List<OrgAddressDTO> mOrgAddressDTOs = new ArrayList<>();
    /**
     * Holds the address id of the current choice; it is compared with each row's getAddressId via
     * equals, so it must be non-null, and it stays fixed because nothing reassigns it.
     */
    private Long mChooseId;

    public OrgAddressAdapter(List<OrgAddressDTO> orgAddressDTOs, Long chooseId){
        this.mOrgAddressDTOs = orgAddressDTOs;
        this.mChooseId = chooseId;
    }

    @Override
    public int getCount() {
        return mOrgAddressDTOs.size();
    }

    @Override
    public OrgAddressDTO getItem(int position){
        return mOrgAddressDTOs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        if(convertView != null){
            view = convertView;
        }else{
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_choose_address, parent, false);
        }
        ViewHolder holder = getHolder(view);
        OrgAddressDTO orgAddressDTO = getItem(position);
        // The name falls back in this order: building plus apartment joined with no separator
        // ("B1" and "202" give "B1202"), building alone, apartment alone, then "无".
        if(!Utils.isNullString(orgAddressDTO.getBuildingName())){
            if(!Utils.isNullString(orgAddressDTO.getApartmentName())){
                holder.name.setText(orgAddressDTO.getBuildingName() + orgAddressDTO.getApartmentName());
            }else {
                holder.name.setText(orgAddressDTO.getBuildingName());
            }
        }else {
            if(!Utils.isNullString(orgAddressDTO.getApartmentName())){
                holder.name.setText(orgAddressDTO.getApartmentName());
            }else {
                holder.name.setText("无");
            }
        }

        // INVISIBLE rather than GONE keeps the check's space in the layout, so unchecked rows line
        // up with the checked one.
        if(mChooseId.equals(orgAddressDTO.getAddressId())){
            holder.check.setVisibility(View.VISIBLE);
        }else {
            holder.check.setVisibility(View.INVISIBLE);
        }
        return view;
    }

    /**
     * Reuses the holder already tagged on a recycled view, creating one only for a newly inflated
     * view.
     */
    private ViewHolder getHolder(View convertView) {
        ViewHolder holder = (ViewHolder) convertView.getTag();
        if (holder != null) {
            // view已经创建好，根本不需要初始化
        } else {
            // view还没有创建，需要初始化。
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        return holder;
    }

    static class ViewHolder {

        TextView name;
        ImageView check;

        private ViewHolder(View rootView) {
            name = (TextView) rootView.findViewById(R.id.tv_content);
            check = (ImageView) rootView.findViewById(R.id.img_checked);
        }
    }
}
