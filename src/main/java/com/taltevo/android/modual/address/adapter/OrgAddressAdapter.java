/*
 * List adapter for the user's organization addresses. Each row shows the community name, an
 * optional organization name, a status label and two action buttons, and the label and buttons are
 * picked from the member status. getHolder builds one Holder per row view and caches it in the
 * view tag. Taps on the leave or re-verify button go to the handler together with the entity bound
 * to that row.
 */
package com.taltevo.android.modual.address.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.modual.address.fragment.AllAddressFragment;
import com.taltevo.android.modual.address.model.OrganizationEntity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.Utils;
import com.taltevo.rest.group.GroupMemberStatus;

import java.util.List;

public class OrgAddressAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Receives the row actions, with code 8 for the leave button and 9 for the re-verify button.
     */
    private AllAddressFragment.OrgAddressHandler mHandler;
    private List<OrganizationEntity> mOrganizationList;

    public OrgAddressAdapter(Context context, AllAddressFragment.OrgAddressHandler handler,
                             List<OrganizationEntity> organizationList) {
        mContext = context;
        mHandler = handler;
        mOrganizationList = organizationList;
    }

    @Override
    public int getCount() {
        // There is no null check, so the list given to the constructor must not be null.
        return mOrganizationList.size();
    }

    @Override
    public OrganizationEntity getItem(int position) {
        return mOrganizationList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (null == convertView) {
            // Passing the parent with attachToRoot false lets the row take its layout params from
            // the list without being added to it twice.
            convertView = LayoutInflater.from(mContext)
                    .inflate(R.layout.list_item_address_company_info, parent, false);
        }

        Holder holder = getHolder(convertView);

        holder.bindData(getItem(position));

        return convertView;
    }

    /**
     * Looks up the tag first, so a Holder and its listeners are created only once per inflated
     * row.
     */
    public Holder getHolder(View view) {
        Holder holder = (Holder) view.getTag();
        if (null == holder) {
            holder = new Holder(view);
            view.setTag(holder);
        }

        return holder;
    }

    class Holder {
        private TextView tvCompanyName, tvStatus, tvCompanyAddress;

        private TextView tvOptionVerify, tvOptionLeave;

        /**
         * Replaced on every bind, so after recycling the listener reports the entity now shown,
         * not the one the row first held.
         */
        private OrganizationEntity item;

        public Holder(View view) {
            tvCompanyName = (TextView) view.findViewById(R.id.tv_company);
            tvStatus = (TextView) view.findViewById(R.id.tv_addr_status);
            tvCompanyAddress = (TextView) view.findViewById(R.id.tv_company_addr);

            tvOptionVerify = (TextView) view.findViewById(R.id.option_revertify);
            tvOptionLeave = (TextView) view.findViewById(R.id.option_leave_company);

            // The company name is drawn with fake bold through its paint, not through a typeface.
            tvCompanyName.getPaint().setFakeBoldText(true);

            initListener(view);
        }

        private void initListener(View view) {
            // Both buttons share one listener, which tells them apart by view id.
            view.findViewById(R.id.option_leave_company).setOnClickListener(mMildClickListener);
            view.findViewById(R.id.option_revertify).setOnClickListener(mMildClickListener);
        }

        public void bindData(OrganizationEntity organizationEntity) {
            this.item = organizationEntity;

            tvCompanyName.setText(organizationEntity.getCommunityName());

            // The organization name line is hidden when Utils.isNullString reports nothing to
            // show.
            if (!Utils.isNullString(organizationEntity.getOrgName())) {
                tvCompanyAddress.setVisibility(View.VISIBLE);
                tvCompanyAddress.setText(organizationEntity.getOrgName());
            } else {
                tvCompanyAddress.setVisibility(View.GONE);
            }

            // Made visible first because an ACTIVE row hides the label and a recycled row could
            // carry that hidden state.
            tvStatus.setVisibility(View.VISIBLE);
            // update UI
            GroupMemberStatus groupMemberStatus = GroupMemberStatus.fromCode(organizationEntity.getMemberStatus());
            // When fromCode gives null, the label stays visible and the label text, colour and
            // button visibility keep their previous values.
            if (null != groupMemberStatus) {
                switch (groupMemberStatus) {
                    // A refused membership shows the refused label and hides both actions.
                    case INACTIVE:
                        tvStatus.setText(R.string.authstr_refused);
                        tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.text_address_reviewing_speedy));
                        tvOptionVerify.setVisibility(View.GONE);//我的地址详情里的重新认证按钮
                        tvOptionLeave.setVisibility(View.GONE);//我的地址详情里的离开公司按钮
                        break;
                    // Both waiting states share the reviewing label and offer only
                    // re-verification.
                    case WAITING_FOR_APPROVAL:
                    case WAITING_FOR_ACCEPTANCE:
                        tvStatus.setText(R.string.authstr);
                        tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.text_address_reviewing));
                        tvOptionVerify.setVisibility(View.VISIBLE);//我的地址详情里的重新认证按钮
                        tvOptionLeave.setVisibility(View.GONE);//我的地址详情里的离开公司按钮
                        break;
                    // An active member gets no label and can only leave.
                    case ACTIVE:
                        tvStatus.setVisibility(View.GONE);
                        tvOptionVerify.setVisibility(View.GONE);//我的地址详情里的重新认证按钮
                        tvOptionLeave.setVisibility(View.VISIBLE);//我的地址详情里的离开公司按钮
                        break;
                    // Any other status gets a fixed placeholder label with both actions hidden.
                    default:
                        tvStatus.setText("wtf?");
                        tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.text_address_reviewing));
                        tvOptionVerify.setVisibility(View.GONE);//我的地址详情里的重新认证按钮
                        tvOptionLeave.setVisibility(View.GONE);//我的地址详情里的离开公司按钮
                        break;
                }
            }
        }

        /**
         * Field initializers run before the constructor body, so this listener already exists when
         * initListener attaches it.
         */
        private MildClickListener mMildClickListener = new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (v.getId() == R.id.option_leave_company) {
                    mHandler.onOrgAddressOption(item, 8);
                } else if (v.getId() == R.id.option_revertify) {
                    mHandler.onOrgAddressOption(item, 9);
                }
            }
        };

    }
}
