/*
 * Binds a UDP socket on port 8000 that a background thread reads from and that send() reuses to
 * broadcast strings to port 8904. StartListen opens the socket and starts the reader; the reader
 * loops while IsThreadDisable is true, printing each datagram, and closes the socket once
 * StopListen clears the flag. send() needs StartListen to have created the socket first.
 */
package vv.tool.tool;

import android.annotation.SuppressLint;
import android.util.Log;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;

@SuppressLint("SimpleDateFormat")
public class udp_server {
    /**
     * Shared between the caller and the listener thread; true while the listener should keep
     * reading.
     */
    public Boolean IsThreadDisable = false;// 指示监听线程是否继续运行

    DatagramSocket udpSocket = null;

    public void StopListen()  {
        // 设置线程停止标志位
        IsThreadDisable = false;
    }

    public boolean StartListen() {
        // The socket is bound again only once the listener has closed it. Every later call starts
        // one more listener thread.
        if (udpSocket == null || udpSocket.isClosed()) {
            try {
                udpSocket = new DatagramSocket(8000);
                // receive() gives up after 2000 ms, so the loop wakes at least that often to
                // notice StopListen clearing the flag.
                udpSocket.setSoTimeout(2000);
            } catch (SocketException e) {
                e.printStackTrace();
                return false;
            }
        }

        // 新建一个线程对象，并启动  
        new Thread(new listen_thread()).start();
        return true;
    }

    public void send(String str) {
        if(str == null){
            // A null message is replaced by a fixed greeting.
            str = "Hello IdeasAndroid!";
        }

        Log.d("UDP Demo", "UDP发送数据:"+str);

        InetAddress broadcastAdd = null;
        try {
            broadcastAdd = InetAddress.getByName("255.255.255.255");
        } catch (UnknownHostException e1) {
            e1.printStackTrace();
        }

        // Encoded with the platform default charset.
        byte[] b = str.getBytes();
        int msg_length = b.length;
        DatagramPacket dp0 = new DatagramPacket(b, msg_length, broadcastAdd, 8904);
        try {
            // Goes out from the listening socket, so the source port is 8000; with no prior
            // StartListen udpSocket is null and this throws NullPointerException, which the
            // IOException catch does not handle.
            udpSocket.send(dp0);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }



    // 该类实现Runnable接口，表示一个线程
    private class listen_thread implements Runnable {
        // 线程函数
        @Override
        public void run() {
            // 标志位，作为退出控制
            IsThreadDisable = true;
            // 循环接收数据包  
            while (IsThreadDisable) {
                try {
                    // 设置接收缓存大小
                    DatagramPacket packet = new DatagramPacket(new byte[512], 512);
                    // 接收数据包  
                    udpSocket.receive(packet);
                    // Only the received length is decoded; datagrams longer than 512 bytes are cut
                    // to fit the buffer.
                    String info = new String(packet.getData(), 0,
                            packet.getLength());
                    System.out.println(info);
                } catch (Exception e) {
                    // Receive timeouts also land here, after which the loop checks the flag again.
                    e.printStackTrace();// 打印出错误信息  
                }
            }
            // 关闭Socket
            udpSocket.close();
        }
    }

}
