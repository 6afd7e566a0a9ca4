// Stand-in for an RFID item tag (ISO/IEC 15693, NFC-V) held to the phone: there is no NFC hardware on this host,
// so this tag answers the reader's NfcV.transceive from a block dump (read single and multiple blocks, write a
// block, write AFI; ISO 15693 request flags, addressed or not) and is handed out as the android.nfc.Tag the
// host's NFC service delivers, for reader mode's onTagDiscovered or an intent's NfcAdapter.EXTRA_TAG.
package nfcvtag;

import android.nfc.INfcTag;
import android.nfc.NdefMessage;
import android.nfc.Tag;
import android.nfc.TransceiveResult;
import android.nfc.tech.NfcV;
import android.nfc.tech.TagTechnology;
import android.os.Bundle;
import java.util.Arrays;

public final class BlockDumpTag extends INfcTag.Stub {
    private static final int FLAG_ADDRESS = 0x20;
    private static final int FLAG_OPTION = 0x40;

    private final byte[] uid;
    private final byte[][] blocks;
    private int afi;

    /** uid as the tag reports it (Tag.getId); dump split into blocks of blockSize bytes; afi the tag's AFI. */
    public BlockDumpTag(byte[] uid, byte[] dump, int blockSize, int afi) {
        this.uid = uid.clone();
        this.blocks = new byte[(dump.length + blockSize - 1) / blockSize][];
        for (int i = 0; i < blocks.length; i++) {
            blocks[i] = Arrays.copyOfRange(dump, i * blockSize, (i + 1) * blockSize);
        }
        this.afi = afi;
    }

    /**
     * The tag as the host delivers it: an android.nfc.Tag offering NfcV, served by this tag. Robolectric's
     * shadow keeps NfcV.connect() to a flag, so the tag comes already connected to NfcV, which lets the real
     * NfcV.transceive reach it.
     */
    public Tag toTag() {
        Bundle nfcV = new Bundle();
        nfcV.putByte(NfcV.EXTRA_RESP_FLAGS, (byte) 0);
        nfcV.putByte(NfcV.EXTRA_DSFID, (byte) 0);
        Tag tag = new Tag(uid, new int[] {TagTechnology.NFC_V}, new Bundle[] {nfcV}, 1, 0L, this);
        tag.setConnectedTechnology(TagTechnology.NFC_V);
        return tag;
    }

    public int getAfi() {
        return afi;
    }

    public byte[] getBlock(int blockNo) {
        return blocks[blockNo].clone();
    }

    /** One ISO 15693 request in, its response out: flags byte 0 then data, or flags 1 and an error code. */
    byte[] answer(byte[] request) {
        int flags = request[0] & 0xff;
        int at = 2;
        if ((flags & FLAG_ADDRESS) != 0) {
            // An addressed request names the tag by its UID, least significant byte first.
            for (int i = 0; i < uid.length; i++) {
                if (request[at + i] != uid[uid.length - 1 - i]) {
                    return null;
                }
            }
            at += uid.length;
        }
        boolean withSecurity = (flags & FLAG_OPTION) != 0;
        switch (request[1] & 0xff) {
            case 0x20: // read single block
                return read(request[at] & 0xff, 1, withSecurity);
            case 0x23: // read multiple blocks: first block, count - 1
                return read(request[at] & 0xff, (request[at + 1] & 0xff) + 1, withSecurity);
            case 0x21: { // write single block
                int blockNo = request[at] & 0xff;
                if (blockNo >= blocks.length) {
                    return error(0x10);
                }
                blocks[blockNo] = Arrays.copyOfRange(request, at + 1, at + 1 + blocks[blockNo].length);
                return new byte[] {0};
            }
            case 0x27: // write AFI
                afi = request[at] & 0xff;
                return new byte[] {0};
            default:
                return error(0x01);
        }
    }

    private byte[] read(int first, int count, boolean withSecurity) {
        if (first + count > blocks.length) {
            return error(0x10);
        }
        int size = blocks[0].length + (withSecurity ? 1 : 0);
        byte[] response = new byte[1 + count * size];
        for (int i = 0; i < count; i++) {
            // The security status byte, when asked for, is 0: not locked.
            System.arraycopy(blocks[first + i], 0, response, 1 + i * size + (withSecurity ? 1 : 0), blocks[0].length);
        }
        return response;
    }

    private static byte[] error(int code) {
        return new byte[] {1, (byte) code};
    }

    @Override
    public TransceiveResult transceive(int handle, byte[] data, boolean raw) {
        byte[] response = data.length < 2 ? null : answer(data);
        // A tag that doesn't answer is lost to the reader.
        return response == null ? new TransceiveResult(TransceiveResult.RESULT_TAGLOST, null)
            : new TransceiveResult(TransceiveResult.RESULT_SUCCESS, response);
    }

    @Override
    public boolean isTagUpToDate(long cookie) {
        return true;
    }

    @Override
    public int connect(int handle, int technology) {
        return 0;
    }

    @Override
    public int reconnect(int handle) {
        return 0;
    }

    @Override
    public boolean isPresent(int handle) {
        return true;
    }

    @Override
    public int[] getTechList(int handle) {
        return new int[] {TagTechnology.NFC_V};
    }

    @Override
    public void resetTimeouts() {
    }

    @Override
    public int setTimeout(int technology, int timeout) {
        return 0;
    }

    @Override
    public int getTimeout(int technology) {
        return 0;
    }

    @Override
    public int getMaxTransceiveLength(int technology) {
        return 253;
    }

    @Override
    public boolean getExtendedLengthApdusSupported() {
        return false;
    }

    @Override
    public boolean isNdef(int handle) {
        return false;
    }

    @Override
    public NdefMessage ndefRead(int handle) {
        return null;
    }

    @Override
    public int ndefWrite(int handle, NdefMessage message) {
        return -1;
    }

    @Override
    public int ndefMakeReadOnly(int handle) {
        return -1;
    }

    @Override
    public boolean ndefIsWritable(int handle) {
        return false;
    }

    @Override
    public boolean canMakeReadOnly(int type) {
        return false;
    }

    @Override
    public int formatNdef(int handle, byte[] key) {
        return -1;
    }

    @Override
    public Tag rediscover(int handle) {
        return toTag();
    }
}
