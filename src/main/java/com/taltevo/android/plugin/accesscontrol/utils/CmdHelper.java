/*
 * Runs the phone side of a Bluetooth LE command exchange with an access-control lock. sendCmd
 * picks and builds the bytes for a numbered command, sendCmdData splits them into packets of at
 * most 20 bytes and writes them through BleHelper, parseMsg joins incoming packets back into one
 * reply, and readCmd decodes that reply and hands it to the single CmdReadResultListener. State is
 * shared through static fields here and in AccessConstants: the connection flag, the current
 * command, the RSA user key pair and the AES session key. Calls must follow an order: while not
 * connected, sendCmd only connects; without an AES key it first sends command 7, and readCmd's 7
 * branch stores the key and calls back so the caller can issue the real command again.
 */
package com.taltevo.android.plugin.accesscontrol.utils;

import android.content.Context;
import android.util.Base64;
import android.widget.Toast;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.plugin.accesscontrol.common.AccessConstants;
import com.taltevo.android.plugin.accesscontrol.model.QueryMessageManager;
import com.taltevo.android.plugin.bt.helper.BleHelper;
import com.taltevo.rest.aclink.AclinkMessage;
import com.taltevo.rest.aclink.DoorMessage;

import java.security.KeyPair;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.util.Arrays;

/**
 * One shared instance holds the listener, while the packet and reassembly state is static, so
 * every caller works on the same protocol state.
 */
public class CmdHelper {
    private static final String TAG = CmdHelper.class.getSimpleName();
    private static CmdHelper cmdHelper;
    
    /**
     * Holds only one listener; each setter call replaces the previous one, and readCmd reports
     * every decoded reply here.
     */
    private CmdReadResultListener cmdReadResultListener;
    
    public void setCmdReadResultListener(CmdReadResultListener cmdReadResultListener) {
        this.cmdReadResultListener = cmdReadResultListener;
    }

    private CmdHelper() {

    }

    /**
     * Creates the instance on the first call and returns that same object afterwards.
     */
    public static CmdHelper getInstance() {
        if (cmdHelper == null) {
            cmdHelper = new CmdHelper();
        }
        return cmdHelper;
    }

    // 发送数据

    private final static int SINGLE_PACKAGE_DATA_LENGTH = 18; // 不分包 蓝牙命令所占字节  编号1+数据18
    /**
     * Packet layout: a single packet is one 0xFF marker plus up to 18 data bytes; the first packet
     * of a split command is index, length, 16 data bytes and a 2-byte checksum (20 bytes); each
     * later packet is index plus up to 19 data bytes.
     */
    private static final int PACKAGE_MAX_LENGTH = 20;        // 分包后，每包最大字节数
    /**
     * Number of command bytes carried by the first packet of a split command; parseMsg uses the
     * same 16 and 19 when it computes the expected packet count.
     */
    private static final int MULTI_PACKAGE_HEAD_DATA_LENGTH = 16;
    // 分包后，除去包头，每包占字节数
    private static final int MULTI_PACKAGE_OTHER_DATA_LENGTH = PACKAGE_MAX_LENGTH-1;
    /**
     * Passed as the flag argument when the AES key arrives while a queued message command 3–6 is
     * pending, so the caller can send that message again.
     */
    public final static int CALLBACKTYPE_QUERYMSG_TOLOCK = 1;
    public final static int CALLBACKTYPE_CMD = 0; // 门禁CMD部分
    /**
     * Passed in the errorCode argument, not as a flag, to report that the AES key is in place for
     * commands 8, 11, 13 and 14.
     */
    public final static int CALLBACKTYPE_CONNECT_SUCCESS = 16;
    /**
     * Remembers the target of the previous sendCmd call; a different address (compared
     * case-insensitively) clears the connection flag.
     */
    public static String lastCmdMacAddress;
    /**
     * Set when command 8 is sent and cleared when an 8 reply is read; while it is set,
     * sendQueryMsgToLock sends nothing.
     */
    public static boolean openDoorIsWorking = false;

    /**
     * Does nothing for a null address. Otherwise it records the target and command, then takes one
     * of three paths: connect only, send the key-exchange command 7, or build and send the
     * requested command. Only the last path sends what was asked for; the other two rely on the
     * caller to call again later.
     */
    public synchronized void sendCmd(String macAddress, int cmd, byte version, byte[] data) {
        if (macAddress != null) {
            // Moving to another lock forces the connect path below, because the existing link
            // belongs to the old device.
            if (lastCmdMacAddress != null && !lastCmdMacAddress.equalsIgnoreCase(macAddress)) {
                // 切换蓝牙
                AccessConstants.isConnectDevice = false;
            }
            lastCmdMacAddress = macAddress;
            // curCmd must be set before any branch: the retry in sendCmdData and the command 7
            // branch in readCmd both read it to know which command was wanted.
            AccessConstants.curCmd = cmd;
            byte[] writeData = null;// 最终发送的数据
            // When not connected, nothing is written; the requested command has to be sent again
            // once the connection is up.
            if (!AccessConstants.isConnectDevice) {
                // 若蓝牙未连接，先连接蓝牙
                BleHelper.getInstance().connectBleDevice(macAddress);
            } else {
                // Commands 1 and 2 need no AES key: 1 is built by CmdUtil.activeCmd, and 2 sends
                // the given bytes unchanged, or nothing if they are null.
                if (cmd == 1) {
                    writeData = CmdUtil.activeCmd(); // 激活命令 1号
                    this.sendCmdData(macAddress,writeData);
                } else if (cmd == 2) {
                    if (data != null) { // 直接发送已加密的数据
                        this.sendCmdData(macAddress,data);
                    }
                } else {
                    // Every other command is encrypted with the AES session key. Without that key,
                    // command 7 is sent carrying the user public key, and the RSA pair is
                    // generated first if none exists. The requested command is not sent on this
                    // path; it is only remembered in curCmd.
                    if (AccessConstants.aesRandomKey == null) {
                        if (AccessConstants.userPubKey == null) {
                            // 生成RSA公钥、私钥
                            this.generateRsaUserKey();
                        }

                        writeData = CmdUtil.newUserConnCmd(AccessConstants.userPubKey); // 获取AES随机密钥 7号
                        this.sendCmdData(macAddress,writeData);
                    } else {
                        // Commands 3–6 and 8 send nothing when data is null, 11 and 13 pass data
                        // to CmdUtil even if it is null, and 14 takes no data. A command number
                        // not listed here sends nothing.
                        switch (cmd) {
                            case 3:
                                if(data != null) {
                                    writeData = CmdUtil.queryMsgCmd(data, AccessConstants.aesRandomKey); // 服务器消息 3号
                                    this.sendCmdData(macAddress,writeData);
                                }
                                break;
                            case 4:
                                if(data != null) {
                                    writeData = CmdUtil.updateDevName(data, AccessConstants.aesRandomKey); // 修改设备名 4号
                                    this.sendCmdData(macAddress,writeData);
                                }
                                break;
                            case 5:
                                if(data != null) {
                                    writeData = CmdUtil.updateTime(data, AccessConstants.aesRandomKey); // 修改时间 5号
                                    this.sendCmdData(macAddress,writeData);
                                }
                                break;
                            case 6:
                                if(data != null) {
                                    writeData = CmdUtil.addUndoListCmd(data, AccessConstants.aesRandomKey); // undo list 6号
                                    this.sendCmdData(macAddress,writeData);
                                }
                                break;
                            case 11:
                                writeData = CmdUtil.wifiCmd(data, AccessConstants.aesRandomKey); // wifi设置 11号
                                this.sendCmdData(macAddress,writeData);
                                break;
                            case 14:
                                writeData = CmdUtil.currTimeCmd(AccessConstants.aesRandomKey); // 执行AES 14号
                                this.sendCmdData(macAddress,writeData);
                                break;
                            case 8:
                                // Set before the null check. Only readCmd's 8 branch clears it
                                // again.
                                openDoorIsWorking = true;
                                if(data != null) {
                                    writeData = CmdUtil.openDoorCmd(data, AccessConstants.aesRandomKey); // 远程开门 8号
                                    this.sendCmdData(macAddress,writeData);
                                } else {
                                    ELog.i("sendCmd..","encryptData为空..");
                                }
                                break;
                            case 13:
                                writeData = CmdUtil.upgradeCmd(data, AccessConstants.aesRandomKey); // 固件升级 13号
                                this.sendCmdData(macAddress,writeData);
                                break;
                        }
                    }
                }
            }
        }
    }

    
    /**
     * 发送指令数据
     *
     * @param deviceMacAddr
     * @param writeData
     */

    // 当前发送包的编号，从0开始
    public static int nextWritePackageIndex;
    /**
     * Holds every packet of the last split command, indexed by segment number. Only packet 0 is
     * written here; nextWritePackageIndex counts the packets written so far, and the rest stay in
     * this array.
     */
    public static byte[][] writeData; // 一个指令发包的集合
    /**
     * Frames one command for the link and writes it to the device. Data of 18 bytes or less goes
     * out as one packet. Longer data is cut into the static packet array, and only its first
     * packet is written. A null array only shows a toast.
     */
    public synchronized void sendCmdData(String deviceMacAddr, byte[] writeData) {
        PrintUtil.printArray("sendCmdMsg..writeData...",writeData);
        if (writeData != null) {
            // Example: 10 bytes become an 11-byte packet, [0xFF, d0 … d9].
            if (writeData.length <= SINGLE_PACKAGE_DATA_LENGTH) { // 单包
                byte[] resultArr = new byte[writeData.length + 1];
                // The 0xFF marker is also what parseMsg treats as segment 255, meaning a complete
                // single-packet message.
                resultArr[0] = (byte) (0xff & 0xff);
                for (int j = 0; j < writeData.length; j++) {
                    resultArr[j + 1] = writeData[j];
                }
                PrintUtil.printArray("single....", resultArr);
                try {
                    // Writes to the given address using the two fixed UUID strings; the same pair
                    // is used for the first packet of a split command.
                    BleHelper.getInstance().writeData(resultArr, deviceMacAddr, "8D96A006-0001-64C2-0001-9ACC4838521C",
                            "8D96B001-0001-64C2-0001-9ACC4838521C");
                }catch (Exception e) {
                    AccessConstants.isConnectDevice = false;
                    AccessConstants.aesRandomKey = null;
                    getInstance().sendCmd(deviceMacAddr,AccessConstants.curCmd,(byte)0,null);
                }
            } else { // 多包
                CmdHelper.writeData = null;
                nextWritePackageIndex = 0;
                // Packet count is one head packet plus enough 19-byte packets for the remaining
                // bytes. Example: 50 bytes give ceil(34/19) = 2, plus 1, so 3 packets carrying 16,
                // 19 and 15 bytes. 35 bytes give 2 packets carrying 16 and 19 bytes.
                int count = (int) Math.ceil((writeData.length - MULTI_PACKAGE_HEAD_DATA_LENGTH) / (MULTI_PACKAGE_OTHER_DATA_LENGTH * 1.0f)) + 1;
                CmdHelper.writeData = new byte[count][];
                // The length field is a single byte, so it keeps only the low 8 bits of the
                // command length.
                byte packageSizeInByte = (byte) (writeData.length & 0xff); // 发送指令包的长度
                // The checksum is computed over the whole command, not one packet, and is sent as
                // 2 bytes in positions 18–19 of the first packet.
                byte[] checkSum = DataUtil.shortToByteArray(CmdUtil.getCheckSum(writeData));
                for (byte i = 0; i < count; i++) {
                    byte[] resultArr = null;
                    byte segmentNo = (byte) (i & 0xff); // 包的编号
                    if (i == 0) { // 第一包
                        resultArr = new byte[PACKAGE_MAX_LENGTH];
                        resultArr[0] = segmentNo;
                        resultArr[1] = packageSizeInByte;
                        for (int j = 0; j < MULTI_PACKAGE_HEAD_DATA_LENGTH; j++) {
                            resultArr[j + 2] = writeData[j];
                        }
                        resultArr[18] = checkSum[0];
                        resultArr[19] = checkSum[1];
                    } else if (i > 0 && i < (count - 1)) {
                        resultArr = new byte[PACKAGE_MAX_LENGTH];
                        resultArr[0] = segmentNo;
                        for (int j = 0; j < MULTI_PACKAGE_OTHER_DATA_LENGTH; j++) {
                            resultArr[j + 1] = writeData[MULTI_PACKAGE_HEAD_DATA_LENGTH + j+(i-1)*MULTI_PACKAGE_OTHER_DATA_LENGTH];
                        }
                    } else if (i == count - 1) {
                        // The last packet takes whatever remains after the first 16 bytes and
                        // (count−2) full middle packets, so it is num+1 bytes long. In the 50-byte
                        // example, num = 50−16−19 = 15, giving a 16-byte packet that starts at
                        // byte 35.
                        int num = writeData.length - MULTI_PACKAGE_HEAD_DATA_LENGTH - (count - 2) * MULTI_PACKAGE_OTHER_DATA_LENGTH;
                        resultArr = new byte[num + 1];
                        resultArr[0] = segmentNo;
                        for (int j = 0; j < num; j++) {
                            resultArr[j + 1] = writeData[MULTI_PACKAGE_HEAD_DATA_LENGTH + j+(i-1)*MULTI_PACKAGE_OTHER_DATA_LENGTH];
                        }
                    }
                    if (resultArr != null) {
                        CmdHelper.writeData[i] = resultArr; // 多包集合
                        // Only packet 0 is written inside this loop; on success the index moves to
                        // 1 so the next packet to write is known.
                        if (i == 0) {
                            try {
                                BleHelper.getInstance().writeData(resultArr, deviceMacAddr, "8D96A006-0001-64C2-0001-9ACC4838521C",
                                        "8D96B001-0001-64C2-0001-9ACC4838521C");
                                nextWritePackageIndex++;
                            }catch (Exception e) {
                                AccessConstants.isConnectDevice = false;
                                AccessConstants.aesRandomKey = null;
                                getInstance().sendCmd(deviceMacAddr,AccessConstants.curCmd,(byte)0,null);
                            }
                        }
                        PrintUtil.printArray("next.." + i + "..", resultArr);
                    } else {
                        ELog.i("sendCmdMsg..", "writeData.....resultArr为空");
                    }
                }
            }
        } else {
            Toast.makeText(TaltevoApp.getContext(),"writeData......null",Toast.LENGTH_SHORT).show();
        }
    }

    /*
     * 接收指令数据
     */
    private static int packageTotalNum = 0;

    /**
     * Reassembly state shared by successive parseMsg calls: nextMsgData is the latest continuation
     * payload, wholeMsgData the buffer sized from packet 0's length byte, and curMsgPosition the
     * next write offset in it.
     */
    private static byte[] nextMsgData = null;
    private static byte[] wholeMsgData = null;
    private static int curMsgPosition = 0;

    /**
     * Takes one received packet. It returns the message when one is complete, and null otherwise:
     * after the first or a middle packet, on empty input, or when an exception is caught and
     * logged. Continuation packets are appended in arrival order at curMsgPosition; their segment
     * numbers only decide when the message ends.
     */
    public synchronized byte[] parseMsg(byte[] content) {
        try {
	        if (content != null && content.length > 0) {
	            int segmentNo = content[0] & 0xff;
	            // A single packet needs no buffering; only the 0xFF marker is removed.
	            if (segmentNo == 255) { // 单包
	                byte[] tempData = Arrays.copyOfRange(content, 1, content.length);
	                ELog.e(TAG, " segmentNo = " + segmentNo + " content = " + DataUtil.byteArrayToString(tempData));
	                return tempData;
	            }
	
	            if (segmentNo == 0) {
	                int packageSizeInByte = content[1] & 0xff; // 长度
	                // Uses the same rule as the sender. Example: length 50 gives ceil(34/19) + 1 =
	                // 3 expected packets.
	                packageTotalNum = (int) (Math.ceil((packageSizeInByte- 16) /19f) + 1);
	                wholeMsgData = new byte[packageSizeInByte];
	                // Skips the index and length bytes and drops the last two checksum bytes; a
	                // 20-byte first packet gives 16 data bytes.
	                byte[] headData = Arrays.copyOfRange(content, 2, content.length-2);
	
	                System.arraycopy(headData, 0, wholeMsgData, 0, headData.length);
	
	                // This value only goes into the log below; nothing compares it with the
	                // received data.
	                short checkSum = (short) (content[content.length - 2] << content[content.length - 1] + 8);
	                curMsgPosition = 0;
	                curMsgPosition += headData.length;
	                
	                ELog.e(TAG,
	                        " segmentNo = " + segmentNo + " packageTotalNum = " + packageTotalNum + " checksum = " + checkSum + " content = "
	                                + DataUtil.byteArrayToString(headData) + ".curPosition..." + curMsgPosition);
	            } else{
	            	nextMsgData = null;
	            	// Everything after the index byte is payload and is copied into the buffer at
	            	// the current offset.
	            	nextMsgData = Arrays.copyOfRange(content, 1, content.length);
	                ELog.i(TAG+".111.....", curMsgPosition+"..."+nextMsgData.length);
	                
		            System.arraycopy(nextMsgData, 0, wholeMsgData, curMsgPosition, nextMsgData.length);
		            curMsgPosition += nextMsgData.length;
		            
		            // The message is complete when the index equals count−1. The counters are
		            // reset, but wholeMsgData is returned and kept until the next packet 0
		            // replaces it.
		            if (segmentNo == packageTotalNum - 1) {
		                packageTotalNum = 0;
		                curMsgPosition = 0;
		                nextMsgData = null;
		                return wholeMsgData;
		            }else {
		                ELog.e(TAG,
		                        " packageTotalNum = " + packageTotalNum + " content = " + DataUtil.byteArrayToString(nextMsgData));
		            }
	            }
	        } else {
	            ELog.e(TAG, "parseMsg(..)..接收的数据为null");
	        }
        }catch (Exception e) {
            ELog.e(TAG,"parseMsg..exception.."+e.toString());
        }
        return null;
    }

    /**
     * Reports whether a packet's payload, turned into text by DataUtil.byteArrayToString, appears
     * inside the text form of the current reassembly buffer. It strips the same header and
     * checksum bytes as parseMsg for each kind of packet. It returns false for empty input or when
     * the buffer text is null.
     */
    private boolean verifyRepeat(byte[] content) {
        boolean isRepeat = false;

        if (content != null && content.length > 0) {
            String tempStr = null;
            String wholeDataStr = DataUtil.byteArrayToString(wholeMsgData);
            if (wholeDataStr != null) {
                int segmentNo = content[0] & 0xff;
                if(segmentNo == 255) {
                    byte[] tempData = Arrays.copyOfRange(content, 1, content.length);
                    tempStr = DataUtil.byteArrayToString(tempData);
                    if (wholeDataStr.contains(tempStr)) {
                        isRepeat = true;
                    }else {
                        ELog.e(TAG, " segmentNo = " + segmentNo + " content = " + DataUtil.byteArrayToString(tempData));
                    }
                } else if(segmentNo == 0) {
                    byte[] tempData = Arrays.copyOfRange(content, 2, content.length-2);
                    tempStr = DataUtil.byteArrayToString(tempData);
                    if (wholeDataStr.contains(tempStr)) {
                        isRepeat = true;
                    }
                }else {
                    byte[] tempData = Arrays.copyOfRange(content, 1, content.length);
                    tempStr = DataUtil.byteArrayToString(tempData);
                    if (wholeDataStr.contains(tempStr)) {
                        isRepeat = true;
                    }else {
                        ELog.e(TAG,
                                " packageTotalNum = " + packageTotalNum + " content = " + DataUtil.byteArrayToString(nextMsgData));
                    }
                }
            }
        } else {
            ELog.e(TAG, "verifyRepeat(..)..接收的数据为null");
        }
        return isRepeat;
    }

    /**
     * 读取发送的数据返回的指令
     *  AES 7
     *  远程开门 8
     *  升级 13
     *  更改Wifi 11
     *  执行AES，获取当前Unix时间戳 14
     *
     * @param recData
     */
    public void readCmd(byte[] recData) {
        // A reply is laid out as byte 0 = command, byte 1 = version, and the rest as content; this
        // expects a whole message such as the one parseMsg returns.
        if (recData != null && recData.length > 0) {
            byte cmd = (byte) (recData[0] & 0xff);
            byte version = recData[1];
            byte[] content = Arrays.copyOfRange(recData, 2, recData.length);
            ELog.i(TAG, "readCmd..cmd.." + cmd + " ...." + content.length+".."+recData.length);
            switch (cmd) {
                case (byte) 0x01:// Active Command
                    // For command 1, the last two content bytes are the error code, and the bytes
                    // before them must be exactly 128 bytes of lock key. On success the key is
                    // Base64-encoded and passed on with the version. A nonzero error is reported
                    // with null data, and a wrong length is only logged.
                    byte[] errCode = Arrays.copyOfRange(content, content.length - 2, content.length);
                    byte[] pubKey = Arrays.copyOfRange(content, 0, content.length - 2);
                    short errShort = DataUtil.byteToShort(errCode);
                    if (errShort == 0) {
                        if (128 == pubKey.length) {
                            try {
                                String toServer = Base64.encodeToString(pubKey, Base64.DEFAULT);
                                ELog.i("AllCmdActivity...", "收到1号指令返回的pubKey...并开始发送2号指令" + toServer);
                                // 获取到pupKey后，通过回调去向后台发2号指令进行Activate
                                if (cmdReadResultListener != null) {
                                    cmdReadResultListener.cmdReadResult(0, 0, (byte) 0x01, version, toServer);
                                }
                            } catch (Exception e) {
                                ELog.i("cmd readCmd...111", e.toString());
                            }
                        } else {
                            ELog.i(TAG,"readCmd..0x01..长度没有128");
                        }
                    } else {
                        if (cmdReadResultListener != null) {
                            cmdReadResultListener.cmdReadResult(0, errShort, (byte) 0x01, (byte) 0, null);
                        }
                    }
                    break;
                case (byte) 0x02: // Active Result Command
                    // Content of 12 bytes or fewer is ignored. A zero sum of the first 10 bytes is
                    // treated as failure, with the error code in bytes 10–11. Otherwise the whole
                    // content goes out Base64-encoded.
                    if (content.length > 12) {
                        int flag = DataUtil.getSum(Arrays.copyOfRange(content, 0, 10));
                        if (flag == 0) { // 前10个byte都为0x00 失败
                            errCode = Arrays.copyOfRange(content, 10, 12);
                            errShort = DataUtil.byteToShort(errCode);
                            if (cmdReadResultListener != null) {
                                cmdReadResultListener.cmdReadResult(0, errShort, (byte) 0x02, (byte) 0, null);
                            }
                        } else {
                            String toServer = Base64.encodeToString(content, Base64.DEFAULT);
                            if (cmdReadResultListener != null) {
                                cmdReadResultListener.cmdReadResult(0, 0, (byte) 0x02, version, toServer);
                            }
                        }
                    }
                    break;
                case (byte) 0x03:
                case (byte) 0x04: // 设备改名
                case (byte) 0x05: // 修改时间
                case (byte) 0x06: // undo list
                    // Replies to commands 3–6 are passed on raw, with the received command and
                    // version; no decryption is done here.
                    if (cmdReadResultListener != null) {
                        cmdReadResultListener.cmdReadResult(0, 0, cmd, version, content);
                    }
                    break;
                case (byte) 0x07: // AES 随机密钥，此处才获取到AES密钥，才发送真正的指令
                	// The command 7 content is RSA-encrypted to the user public key. RSAUtil takes
                	// Base64 strings, so both the private key and the content are encoded first.
                	// The first 16 decrypted bytes become the AES session key used by every later
                	// command. The callback then depends on curCmd, and a decryption error only
                	// logs and leaves the old key in place.
                	if (AccessConstants.userPriKey != null && content != null) {
	                    try {
	                        String priKey = RSAUtil.encodeBase64(AccessConstants.userPriKey); // 生成的私钥
	                        String encrypted = RSAUtil.encodeBase64(content); // RSA加密内容
	                        byte[] decrypted = RSAUtil.decryptBCByPrivateKey1(encrypted, priKey); // RSA解密内容
	                        AccessConstants.aesRandomKey = Arrays.copyOfRange(decrypted, 0, 16); // AES随机数
	
	                        switch (AccessConstants.curCmd) {
	                            // For queued messages 3–6 the callback sends flag 1, so the caller
	                            // can send the message again; for 8, 13, 14 and 11 it sends
	                            // errorCode 16 with that command's code. Any other curCmd gets no
	                            // callback.
	                            case 3:
	                            case 4:
	                            case 5:
	                            case 6:
	                                if (cmdReadResultListener != null) {
	                                    cmdReadResultListener.cmdReadResult(CALLBACKTYPE_QUERYMSG_TOLOCK, 0, (byte) 0x00, (byte) 0, null);
	                                }
	                                break;
	                            case 13:
	                                if (cmdReadResultListener != null) {
	                                    cmdReadResultListener.cmdReadResult(0, CALLBACKTYPE_CONNECT_SUCCESS, (byte) 0x0D, (byte) 0, null);
	                                }
	                                break;
	                            case 8:
	                                if (cmdReadResultListener != null) {
	                                    cmdReadResultListener.cmdReadResult(0, CALLBACKTYPE_CONNECT_SUCCESS, (byte) 0x08, (byte) 0, null);
	                                }
	                                break;
	                            case 14:
	                                if (cmdReadResultListener != null) {
	                                    cmdReadResultListener.cmdReadResult(0, CALLBACKTYPE_CONNECT_SUCCESS, (byte) 0x0E, (byte) 0, null);
	                                }
	                                break;
	                            case 11:
	                                if (cmdReadResultListener != null) {
	                                    cmdReadResultListener.cmdReadResult(0, CALLBACKTYPE_CONNECT_SUCCESS, (byte) 0x0B, (byte) 0, null);
	                                }
	                                break;
	                        }
	                    } catch (Exception e) {
	                        ELog.i("readCmd...777...", e.toString());
	                    }
                	}
                    break;
                case (byte) 0x08: // 远程开门
                    // Cleared before the length check, so a reply of any length ends the open-door
                    // state.
                    openDoorIsWorking = false;
                    if (content.length > 0) {
                        try {
                            // Decrypts with the session key from command 7. The first two
                            // decrypted bytes are read as a short error code and passed on as an
                            // int.
                            byte[] decrypted = AESUtil.decrypt(content,
                                    AccessConstants.aesRandomKey); // AES解密内容
                            byte[] errCodeArr = Arrays.copyOfRange(decrypted, 0, 2);
                            short k8_errCode = DataUtil.byteToShort(errCodeArr);
                            cmdReadResultListener.cmdReadResult(0, k8_errCode, (byte) 0x08, (byte) 0, null);
                        } catch (Exception e) {
                            ELog.i(TAG, "OPENDOOR...readCmd...err.." + e.toString());
                        }
                    } else {
                        ELog.i(TAG, "OPENDOOR...readCmd...length..err");
                    }
                    break;
                case (byte) 0x0B: // Wifi模块
                    if (content.length > 0) {
                        try {
                            byte[] decrypted = AESUtil.decrypt(content,
                                    AccessConstants.aesRandomKey); // AES解密内容
                            // The decrypted bytes are Base64-encoded again before being passed to
                            // the listener as a String.
                            String k11_encrypted = Base64.encodeToString(decrypted, Base64.DEFAULT);
                            cmdReadResultListener.cmdReadResult(0, 0, (byte) 0x0B, (byte) 0, k11_encrypted);
                        } catch (Exception e) {
                            ELog.i(TAG, "CMD_WIFI_MGMR_SSID...readCmd...err.." + e.toString());
                        }
                    } else {
                        ELog.i(TAG, "CMD_WIFI_MGMR_SSID...readCmd...length..err");
                    }
                    break;
                case (byte) 0x0D: // 升级
                    if (content.length > 0) {
                        try {
                            byte[] decrypted = AESUtil.decrypt(content, AccessConstants.aesRandomKey); // AES解密内容
                            String k13_encrypted = Base64.encodeToString(decrypted, Base64.DEFAULT);
                            cmdReadResultListener.cmdReadResult(0, 0, (byte) 0x0D, (byte) 0, k13_encrypted);
                        } catch (Exception e) {
                            ELog.i(TAG, "UPGRADE...readCmd...err.." + e.toString());
                        }
                    } else {
                        ELog.i(TAG, "UPGRADE...readCmd...length..err");
                    }
                    break;
                case (byte) 0x0E: // 当前时间
                    if (content.length > 0) {
                        try {
                            byte[] decrypted = AESUtil.decrypt(content,
                                    AccessConstants.aesRandomKey); // AES解密内容
                            // The decrypted bytes are turned into an int by
                            // DataUtil.byteArrayToInt and passed as the data object.
                            int k14_currTime = DataUtil.byteArrayToInt(decrypted);
                            PrintUtil.printArray("cmd_currtime...", decrypted);
                            cmdReadResultListener.cmdReadResult(0, 0, (byte) 0x0E, (byte) 0, k14_currTime);
                        } catch (Exception e) {
                            ELog.i(TAG, "CURRTIME...readCmd...err.." + e.toString());
                        }
                    } else {
                        ELog.i(TAG, "CURRTIME...readCmd...length..err");
                    }
                    break;
            }
        } else {
            ELog.e(TAG, "readCmd(..)..形参null");
        }
    }

    /**
     * 发离线操作到门禁
     *
     * @param context
     * @param mQueryMessageManager
     * @param which
     */
    public void sendQueryMsgToLock(Context context, QueryMessageManager mQueryMessageManager,
                                   int which) {
        // While an open-door command is waiting for its reply, no queued message is sent.
        // Otherwise the which-th DoorMessage is sent to the manager's address as command 3, 4, 5
        // or 6. Nothing is sent for other command codes, a null body, a null payload or an index
        // past the end of the list.
        if (openDoorIsWorking) {

        } else {
            if (mQueryMessageManager != null && mQueryMessageManager.getDoorMessageList() != null) {
                // An index equal to the list size reaches the empty branch below, so nothing is
                // sent for it either.
                if (which < mQueryMessageManager.getDoorMessageList().size()) {
                    DoorMessage doorMessage = mQueryMessageManager.getDoorMessageList().get(which);
                    AclinkMessage aclinkMessage = doorMessage.getBody();
                    if (aclinkMessage != null) {
                        byte tempcmd = aclinkMessage.getCmd();
                        byte secretVersion = aclinkMessage.getSecretVersion();
                        String encrypted = aclinkMessage.getEncrypted();
                        if (encrypted != null) {
                            switch (tempcmd) {
                                case (byte) 0x03:
                                    // The server payload arrives Base64-encoded; it is decoded
                                    // here, and sendCmd wraps it with the AES key through
                                    // CmdUtil.queryMsgCmd.
                                    sendCmd(mQueryMessageManager.getMacAddress(), 3, secretVersion, Base64.decode(encrypted, Base64.DEFAULT));
                                    break;
                                case (byte) 0x04:
                                    sendCmd(mQueryMessageManager.getMacAddress(), 4, secretVersion, Base64.decode(encrypted, Base64.DEFAULT));
                                    break;
                                case (byte) 0x05:
                                    sendCmd(mQueryMessageManager.getMacAddress(), 5, secretVersion, Base64.decode(encrypted, Base64.DEFAULT));
                                    break;
                                case (byte) 0x06:
                                    sendCmd(mQueryMessageManager.getMacAddress(), 6, secretVersion, Base64.decode(encrypted, Base64.DEFAULT));
                                    break;
                            }
                        }
                    }
                } else if (which == mQueryMessageManager.getDoorMessageList().size()) {
                }
            }
        }
    }

    // userPubKey 公钥
    public void generateRsaUserKey() {
        // Generates a pair through RSAUtil.generateKey(256). userPubKey gets the 32 bytes of the
        // encoded public key starting at offset 25, which is what newUserConnCmd sends in command
        // 7. userPriKey keeps the full encoded private key for decrypting the command 7 reply. An
        // exception is only logged and leaves both fields unchanged.
        try {
            KeyPair keyPair = RSAUtil.generateKey(256);// 生成公钥、私钥
            PublicKey pubKey = keyPair.getPublic();
            PrivateKey priKey = keyPair.getPrivate();
            AccessConstants.userPubKey = Arrays.copyOfRange(pubKey.getEncoded(), 25, 57); // 公钥 pk
            AccessConstants.userPriKey = priKey.getEncoded(); // private key
        } catch (Exception e) {
            ELog.i(TAG, "generateRsaUserKey..." + e.toString());
        }
    }

    /**
     * 指令结果回调
     *
     * @param flag      0:指令结果
     *                  1:获取到AES密钥后，继续发送离线消息
     * @param errorCode 错误代码，16表示蓝牙连接成功
     * @param cmd
     * @param data      返回数据
     */

    public interface CmdReadResultListener {
        /**
         * data depends on the reply: a Base64 String for commands 1, 2, 11 and 13, the raw byte[]
         * for 3–6, an Integer time for 14, and null for error or key-ready notices.
         */
        void cmdReadResult(int flag, int errorCode, byte cmd, byte version, Object data);
    }

}
