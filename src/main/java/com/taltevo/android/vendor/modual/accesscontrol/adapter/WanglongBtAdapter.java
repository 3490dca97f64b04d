/*
 * Lists Bluetooth access devices in a ListView and turns a tap on a row's open area into a call on
 * OnHandleDeviceListener. getView reuses row views and caches their child views in a Holder kept
 * as the view's tag, and Holder.bindView fills the row and wires up the click. A door device (type
 * "2") is opened straight away. An elevator device (type "1") first shows a bottom dialog of its
 * floors, then sends a byte payload built from the chosen floor. One bottomDialog field is shared
 * by all rows.
 */
package com.taltevo.android.vendor.modual.accesscontrol.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.dialog.BottomListViewDialog;
import com.taltevo.android.vendor.modual.accesscontrol.model.WanglongDevice;
import com.taltevo.rest.aclink.FloorDTO;

import java.util.ArrayList;
import java.util.List;

public class WanglongBtAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * The list passed in is kept as-is, and getCount and getItem read it on each call, so changes
     * to it appear after notifyDataSetChanged.
     */
    private List<WanglongDevice> dataList;
    /**
     * Holds only the most recently built floor dialog; the dialog's click callback dismisses
     * whatever this field holds, and a door tap dismisses it too.
     */
    private BottomListViewDialog bottomDialog;
    private OnHandleDeviceListener onHandleDeviceListener; //控制蓝牙接口监听


    public WanglongBtAdapter(Context context, List<WanglongDevice> data, OnHandleDeviceListener onHandleDeviceListener) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        this.dataList = data;
        this.onHandleDeviceListener = onHandleDeviceListener;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView shows no rows.
        return (dataList == null ? 0 : dataList.size());
    }

    @Override
    public Object getItem(int i) {
        return (dataList == null ? null : dataList.get(i));
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        // Inflates only when the ListView offers no recycled row; passing false lets the ListView
        // attach the view itself.
        if (null == convertView) {
            convertView = mInflater.inflate(R.layout.ac_item_wanglong_bt, viewGroup, false);
        }

        final WanglongDevice dto = (WanglongDevice) getItem(i);

        Holder holder = getHolder(convertView);
        holder.bindView(i, dto);
        return convertView;
    }


    /**
     * Returns the Holder stored in the view's tag, creating and storing one the first time a view
     * is seen, so findViewById runs once per inflated view.
     */
    public Holder getHolder(View convertView) {
        Holder holder = (Holder) convertView.getTag();
        if (holder == null) {
            holder = new Holder(convertView);
            convertView.setTag(holder);
        }
        return holder;
    }


    private class Holder {
        TextView tvName;
        TextView tvId;
        ImageView imgLogo;
        RelativeLayout layoutOpen;

        public Holder(View v) {
            tvName = (TextView) v.findViewById(R.id.tv_name);
            tvId = (TextView) v.findViewById(R.id.tv_id);
            imgLogo = (ImageView) v.findViewById(R.id.img_key_logo);
            layoutOpen = (RelativeLayout) v.findViewById(R.id.layout_open);
        }

        public void bindView(int position, final WanglongDevice dto) {

            if (dto != null) {
                // A null name or id shows a single space, so a recycled row never keeps the
                // previous device's text.
                tvName.setText(dto.getDeviceName() == null ? " " : dto.getDeviceName());
                tvId.setText(dto.getDevUnique() == null ? " " : dto.getDevUnique());

                // devType "1" gets the elevator icon and any other value gets the door icon;
                // getDevType must not be null here.
                if (dto.getDevType().equalsIgnoreCase("1")) { //电梯
                    imgLogo.setImageResource(R.drawable.bluetooth_devices_bluetooth_control_enable_icon);
                } else { //门禁
                    imgLogo.setImageResource(R.drawable.bluetooth_devices_door_control_enable_icon);
                }
            }

            // Set on every bind, replacing the listener left by the row's earlier device, so a tap
            // acts on the dto now shown.
            layoutOpen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Only types "1" and "2" react to a tap; any other type does nothing.
                    if (dto.getDevType().equalsIgnoreCase("1")) { //电梯
                        // A dialog is built for each tap, so its callback acts on this row's
                        // device.
                        {
                            bottomDialog = new BottomListViewDialog(mContext, dto.getFloors(), new BottomListViewDialog.OnBottomDialogClickListener() {
                                @Override
                                public void onClick(int index, FloorDTO floorDTO) {
                                    bottomDialog.dismiss();
                                    String floor = floorDTO.getFloor();
                                    String devUnique = dto.getDevUnique();
                                    String userId = dto.getUserId();
                                    String keyU = dto.getKeyU();

                                    // A null floor falls back to 1; any other floor string must
                                    // parse as a byte (-128..127), or Byte.parseByte throws.
                                    byte targetFloor = floor != null ? Byte.parseByte(floor) : 1;
                                    // One byte per entry in the device's floor list, in list
                                    // order, with null entries becoming 1.
                                    byte[] controlFloors = new byte[dto.getFloors().size()];
                                    for (int i = 0; i < dto.getFloors().size(); i++) {
                                        if (dto.getFloors().get(i).getFloor() != null) {
                                            controlFloors[i] = Byte.parseByte(dto.getFloors().get(i).getFloor());
                                        } else {
                                            controlFloors[i] = 1;
                                        }
                                    }

                                    // 目标楼层、首个楼层、楼层数，后接全部楼层
                                    byte[] header = new byte[]{targetFloor, controlFloors[0], (byte) (controlFloors.length)};
                                    // The payload is the 3-byte header followed by all floors; for
                                    // example, floors 3,5,7 with 5 picked give the header {5,3,3}
                                    // and the data {5,3,3,3,5,7}. Reading controlFloors[0] needs
                                    // at least one floor.
                                    byte[] data = new byte[header.length + controlFloors.length];
                                    System.arraycopy(header, 0, data, 0, header.length);
                                    System.arraycopy(controlFloors, 0, data, header.length, controlFloors.length);

                                    if (onHandleDeviceListener != null) {
                                        // Elevator requests go out with type "2" and the floor
                                        // payload.
                                        onHandleDeviceListener.openDoor(devUnique, userId, keyU, "2", data);
                                    }
                                }
                            });
                        }
                        // The listener call happens later, only when the user picks a floor in
                        // this dialog.
                        bottomDialog.show();
                    } else if (dto.getDevType().equalsIgnoreCase("2")) { //门禁
                        // A door tap closes any floor dialog left open from an elevator row.
                        if (bottomDialog != null) {
                            bottomDialog.dismiss();
                        }
                        String devUnique = dto.getDevUnique();
                        String userId = dto.getUserId();
                        String keyU = dto.getKeyU();
                        if (onHandleDeviceListener != null) {
                            // Door requests use type "1" and carry no payload.
                            onHandleDeviceListener.openDoor(devUnique, userId, keyU, "1", null);
                        }
                    }

                }
            });
        }
    }

    public interface OnHandleDeviceListener {
        /**
         * address receives the device's devUnique value; type is "1" for a door and "2" for an
         * elevator, and data is null for doors.
         */
        void openDoor(String address, String userId, String keyU, String type, byte[] data);
    }
}
