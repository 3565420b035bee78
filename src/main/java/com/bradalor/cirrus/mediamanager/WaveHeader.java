/*
 * Turns the public header fields into the 44 bytes that come before PCM samples in a WAV file.
 * getHeader appends the fields in file order to one in-memory stream. It uses writeChar for the
 * four-letter tags, writeShort for 2-byte fields and writeInt for 4-byte fields, so the total is
 * 4+4+4+4+4+2+2+4+4+2+2+4+4 = 44. Nothing is derived here, so the caller must set the lengths,
 * rates and block alignment consistently before calling getHeader.
 */
package com.bradalor.cirrus.mediamanager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * The 44-byte header of a PCM WAV file. The caller fills the fields; getHeader() writes them in
 * the file's little-endian layout: RIFF chunk, "fmt " chunk, then the "data" chunk header.
 */
public class WaveHeader {
    public final char[] fileID = {'R', 'I', 'F', 'F'};
    public int fileLength;
    public final char[] wavTag = {'W', 'A', 'V', 'E'};
    public final char[] FmtHdrID = {'f', 'm', 't', ' '};
    public int FmtHdrLeth;
    public short FormatTag;
    public short Channels;
    public int SamplesPerSec;
    public int AvgBytesPerSec;
    public short BlockAlign;
    public short BitsPerSample;
    public final char[] DataHdrID = {'d', 'a', 't', 'a'};
    public int DataHdrLeth;

    public byte[] getHeader() throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        writeChar(bos, fileID);
        writeInt(bos, fileLength);
        writeChar(bos, wavTag);
        writeChar(bos, FmtHdrID);
        writeInt(bos, FmtHdrLeth);
        writeShort(bos, FormatTag);
        writeShort(bos, Channels);
        writeInt(bos, SamplesPerSec);
        writeInt(bos, AvgBytesPerSec);
        writeShort(bos, BlockAlign);
        writeShort(bos, BitsPerSample);
        writeChar(bos, DataHdrID);
        writeInt(bos, DataHdrLeth);
        bos.flush();
        byte[] r = bos.toByteArray();
        bos.close();
        return r;
    }

    /**
     * Writes only the low 16 bits, low byte first, so Channels = 2 gives 0x02 then 0x00.
     */
    private void writeShort(ByteArrayOutputStream bos, int s) throws IOException {
        bos.write(s & 0xFF);
        bos.write((s >> 8) & 0xFF);
    }

    /**
     * Writes the value little-endian, so 44100 (0xAC44) gives 0x44, 0xAC, 0x00, 0x00.
     */
    private void writeInt(ByteArrayOutputStream bos, int n) throws IOException {
        bos.write(n & 0xFF);
        bos.write((n >> 8) & 0xFF);
        bos.write((n >> 16) & 0xFF);
        bos.write((n >> 24) & 0xFF);
    }

    /**
     * ByteArrayOutputStream.write keeps the low 8 bits of each char, so each ASCII tag letter
     * becomes exactly one byte.
     */
    private void writeChar(ByteArrayOutputStream bos, char[] id) {
        for (char c : id) {
            bos.write(c);
        }
    }
}
