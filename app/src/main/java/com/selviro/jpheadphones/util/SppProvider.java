package com.selviro.jpheadphones.util;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothSocket;
import android.os.Build;
import android.os.ParcelUuid;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.UUID;

import me.jessyan.autosize.utils.LogUtils;

/**
 * SPP连接助手类
 */
public abstract class SppProvider {
	/**
	 * These are the values passed to onConnectionStateChanged. NO_STATE is only the initial value,
	 * set before any connect or disconnect.
	 */
	@Retention(RetentionPolicy.SOURCE)
	public @interface State {
		int DISCONNECTED = 0;
		int CONNECTING = 1;
		int CONNECTED = 2;
		int DISCONNECTING = 3;
		int NO_STATE = 4;
	}

	/**
	 * CONNECTION_FAILED is reported when the socket connect throws. CONNECTION_LOST is reported
	 * when a read fails while still CONNECTED.
	 */
	@Retention(RetentionPolicy.SOURCE)
	@interface Errors {
		int CONNECTION_FAILED = 0;
		int CONNECTION_LOST = 1;

	}

	/**
	 * UUID used for the SPP connection
	 */
	private static final UUID SPP = UUID.fromString("00000000-0000-0000-0099-aabbccddeeff");
	/*********************************
	 * 参数
	 *****************************************************/
	private final String TAG = SppProvider.class.getSimpleName();

	private final BluetoothAdapter mBluetoothAdapter;
	private boolean mShowDebugLogs = true;

	/**
	 * To manage connection
	 */
	private ConnectionThread mConnectionThread = null;
	private CommunicationThread mCommunicationThread = null;

	private int mState;
	/**
	 * Device currently used
	 */
	private BluetoothDevice mDevice;

	/**
	 * A null BluetoothManager falls back to the default adapter. The adapter may still be null,
	 * and then every connect returns false.
	 */
	public SppProvider(BluetoothManager bm) {

		// Log the creation of the instance
		if (true) {
			Log.e(TAG, "Creation of a new instance of SppProvider: " + this);
		}

		// Get the local Bluetooth adapter
		if (bm == null) {
			mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
			Log.e(TAG, "No available BluetoothManager, "
					+ "BluetoothAdapter initialised with BluetoothAdapter.getDefaultAdapter.");
		} else {
			mBluetoothAdapter = bm.getAdapter();
		}


		if (mBluetoothAdapter == null) {
			Log.e(TAG, "Initialisation of the Bluetooth Adapter failed: unable to initialize BluetoothAdapter.");
		}
		// Initialise parameters and internal variables
		mDevice = null;
		mState = State.NO_STATE;
		mConnectionThread = null;
		mCommunicationThread = null;

	}

	/**
	 * All callbacks run on worker threads. onCommunicationRunning and onDataFound run on the
	 * CommunicationThread. onConnectionStateChanged runs on whichever thread changes the state,
	 * including ConnectionThread.
	 */
	abstract void onCommunicationRunning();// when a communication is properly running

	/**
	 * Each call carries at most 1024 bytes, exactly as read. A device message may arrive split
	 * across calls or joined with the next one.
	 */
	abstract void onDataFound(byte[] stream);


	abstract void onConnectionStateChanged(int state);

	abstract void onConnectionError(int error);


	/*********************************
	 * 与设备交流的
	 *****************************************************/
	/**
	 * Connect to the device based on the address.
	 *
	 * @param deviceAddress Address of the device. Cannot be null or empty.
	 * @return false if the connection could not be started
	 */
	public boolean connect(String deviceAddress) {

		// Check connection parameter
		if (mShowDebugLogs) {
			Log.e(TAG, "Request received to connect to a device with address " + deviceAddress);
		}
		// The checks run in this order: null, empty, adapter, address format. A true result only
		// means a ConnectionThread was started; the outcome arrives through the callbacks.
		if (deviceAddress == null) {
			Log.e(TAG, "connection failed: Bluetooth address is null.");
			return false;
		}

		if (deviceAddress.length() == 0) {
			Log.e(TAG, "connection failed: Bluetooth address null or empty.");
			return false;
		}

		if (!isBluetoothAvailable()) {
			Log.e(TAG, "connection failed: unable to get the adapter to get the device object from BT address.");
			return false;
		}

		// The address must be in the form "00:11:22:AA:BB:CC", with uppercase hex letters.
		if (!BluetoothAdapter.checkBluetoothAddress(deviceAddress)) {
			Log.e(TAG, "connection failed: unknown BT address.");
			return false;
		}

		// Get device from the address
		BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(deviceAddress);

		if (device == null) {
			Log.e(TAG, "connection failed: get device from BT address failed.");
			return false;
		}

		return connect(device);
	}

	/**
	 * Send data to the connected device.
	 *
	 * @param data Data to be sent
	 * @return false if no device is connected or the data could not be sent.
	 */
	public boolean sendData(byte[] data) {
		if (mShowDebugLogs) {
			Log.e(TAG, "Request received for sending data to a device.");
		}
		CommunicationThread communicationThread;
		// The state and thread are read under the lock, but the write happens outside it, so a
		// slow write does not block setState.
		synchronized (this) {
			if (mState != State.CONNECTED) {
				Log.e(TAG, "Attempt to send data failed: provider not currently connected to a device.");
				return false;
			}
			communicationThread = mCommunicationThread;
			if (communicationThread == null) {
				Log.e(TAG, "Attempt to send data failed: CommunicationThread is null.");
				return false;
			}
		}
		return communicationThread.sendStream(data);
	}


	/**
	 * Connect to a remote Bluetooth device
	 * <p>
	 *
	 * @param device Bluetooth device that needs to be connected
	 * @return false if the connection could not be started
	 */
	private boolean connect(BluetoothDevice device) {

		// Check connection parameter
		if (mShowDebugLogs) {
			Log.e(TAG, "Request received to connect to a BluetoothDevice " + device.getAddress());
		}

		// Only a completed connection is refused here. A new call while CONNECTING replaces the
		// pending attempt in the UUID overload.
		if (mState == State.CONNECTED) {
			Log.e(TAG, "connection failed: a device is already connected");
			return false;
		}

		// Only BR/EDR devices (classic or dual mode) carry RFCOMM. LE-only and unknown types are
		// rejected.
		if (device.getType() != BluetoothDevice.DEVICE_TYPE_CLASSIC &&
				device.getType() != BluetoothDevice.DEVICE_TYPE_DUAL) {
			Log.e(TAG, "connection failed: the device is not BR/EDR compatible.");
			return false;
		}

		if (!isBluetoothAvailable()) {
			Log.e(TAG, "connection failed: Bluetooth is not available.");
			return false;
		}

		if (!BluetoothAdapter.checkBluetoothAddress(device.getAddress())) {
			Log.e(TAG, "connection failed: device address not found in list of devices known by the system.");
			return false;
		}

		// Get UUID
		UUID deviceUUID = getUUIDTransport(device.getUuids());
		// getUuids may be null when no service records are cached. Whether the device is bonded or
		// not, the UUID used is always SPP.
		if (null == deviceUUID //no UUID available
				&&
				device.getBondState() != BluetoothDevice.BOND_BONDED) {// device not bonded, force connection using UUID
			Log.e(TAG, "connection: device not bonded, no UUID available, attempt to connect using SPP.");
			deviceUUID = SPP;
		} else if (null == deviceUUID) {
			Log.e(TAG, "connection failed: device bonded and no compatible UUID available.");
			deviceUUID = SPP;
		}
		LogUtils.e("UUID:开始连接" + deviceUUID);

		return connect(device, deviceUUID);
	}

	/**
	 * Connect to a remote Bluetooth connection with a specific UUID
	 * <p>
	 *
	 * @param device Device to be connected
	 * @param uuid   UUID to be used to connect the device
	 * @return false if the connection could not be started
	 */
	private boolean connect(BluetoothDevice device, UUID uuid) {
		// Check connection parameter
		if (mShowDebugLogs) {
			Log.e(TAG, "Request received to connect to a BluetoothDevice with UUID " + uuid.toString());
		}
		// A connected provider without a CommunicationThread is allowed through and gets reset.
		if (mState == State.CONNECTED && mCommunicationThread != null) {
			Log.e(TAG, "connection failed: Provider is already connected to a device with an active communication.");
			return false;
		}

		// Close existing socket and communication thread if necessary
		cancelConnectionThread();
		// Any earlier attempt and any running communication are torn down before CONNECTING is
		// announced.
		cancelCommunicationThread();
		setState(State.CONNECTING);

		// Create socket
		BluetoothSocket socket = createSocket(device, uuid);
		if (null == socket) {
			Log.e(TAG, "connection failed: creation of a Bluetooth socket failed.");
			setState(State.DISCONNECTED);
			return false;
		}

		// Connect
		if (mShowDebugLogs) {
			Log.e(TAG, "Request connect to BluetoothDevice " + socket.getRemoteDevice().getAddress() +
					" over RFCOMM starts.");
		}
		// mDevice must be set before the thread starts, because ConnectionThread reads mDevice and
		// getDevice().
		mDevice = device;
		mConnectionThread = new ConnectionThread(socket);
		mConnectionThread.start();
		return true;
	}


	/**
	 * Create a socket given a Bluetooth device
	 * <p>
	 *
	 * @param device Device to be connected
	 * @param uuid   UUID to be used to connect the device
	 * @return Socket created by calling <code>createInsecureRfcommSocketToServiceRecord()</code> or
	 * <code>createRfcommSocketToServiceRecord()</code>, the reflective <code>createRfcommSocket</code> fallback,
	 * null otherwise
	 */
	private BluetoothSocket createSocket(BluetoothDevice device, UUID uuid) {
		if (mShowDebugLogs) {
			Log.e(TAG, "Creating Bluetooth socket for device " + device.getAddress() + " using UUID " + uuid);
		}
		try {
			// From API 10 an insecure RFCOMM socket is created, which does not require an
			// authenticated link key.
			if (btIsSecure()) {
				return device.createInsecureRfcommSocketToServiceRecord(uuid);
			}
			return device.createRfcommSocketToServiceRecord(uuid);

		} catch (IOException e1) {
			if (mShowDebugLogs) {
				Log.e(TAG, "Exception occurs while creating Bluetooth socket: " + e1.toString());
			}

			// fall back to creating the socket through reflection
			try {
				// The fallback opens RFCOMM channel 1 directly, with no service lookup by UUID.
				return (BluetoothSocket) device.getClass().getMethod("createRfcommSocket", int.class).invoke(device, 1);
			} catch (Exception e2) {
				if (mShowDebugLogs) {
					Log.e(TAG, "Exception occurs while creating Bluetooth socket by invoking method: " + e1.toString());
				}
				return null;
			}
		}
	}


	/**
	 * Whether the API level supports insecure RFCOMM sockets, which are then used for the connection.
	 *
	 * @return true if API level is 10 or higher, false otherwise
	 */
	private boolean btIsSecure() {
		// A true result selects the insecure socket in createSocket.
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD_MR1;
	}


	private UUID getUUIDTransport(ParcelUuid[] uuids) {

		if (null == uuids) {
			return null;
		}

		// The SPP UUID is returned only when the device advertises it; otherwise the result is
		// null.
		for (ParcelUuid uuid : uuids) {
			final UUID uuidDevice = uuid.getUuid();
			if (uuidDevice.equals(SPP)) {
				return uuidDevice;
			}
		}

		return null;
	}


	/**
	 * This thread establishes a socket connection as a client (SppProvider).
	 */
	private class ConnectionThread extends Thread {
		private final String THREAD_TAG = "ConnectionThread";
		private final BluetoothSocket mmConnectorSocket;

		private ConnectionThread(BluetoothSocket bluetoothSocket) {
			setName(THREAD_TAG + getId());
			mmConnectorSocket = bluetoothSocket;
		}

		@Override
		public void run() {
			// socket.connect() blocks this thread until it succeeds or throws. Discovery is
			// cancelled first because an ongoing scan slows connection setup.
			try {
				if (mShowDebugLogs) {
					Log.e(THREAD_TAG, "Attempt to connect device over BR/EDR: " + mDevice.getAddress() + " using " + SPP);
				}
				// cancel discovery no matter the chosen connection type
				mBluetoothAdapter.cancelDiscovery();
				// connect to device
				mmConnectorSocket.connect();
			} catch (IOException e) {

				// close the socket so that it does not block future connection attempts
				if (mShowDebugLogs) {
					Log.e(THREAD_TAG, "Exception while connecting: " + e.toString());
				}
				try {
					// The failed socket is closed before the error is reported, so it does not
					// hold the link.
					mmConnectorSocket.close();
				} catch (IOException e2) {
					Log.e(THREAD_TAG, "Could not close the client socket", e2);
				}
				if (mConnectionThread == this) {
					onConnectionFailed();
					mConnectionThread = null;
				}
				return;
			}
			// This is reached only after connect() returned without an exception.
			if (mConnectionThread != this) {
				return;
			}
			onSocketConnected(mmConnectorSocket);

		}

		/**
		 * To be called when the device is successfully connected so that an ongoing communication can be established.
		 */
		private void onSocketConnected(BluetoothSocket connectedSocket) {
			// A connection has been established
			Log.e(TAG, "Successful connection to device: " + getDevice().getAddress());
			if (mShowDebugLogs) {
				Log.e(TAG, "Initialisation of ongoing communication " +
						"by creating and running a CommunicationThread.");
			}
			// Cancel the thread, all connections previously made,
			// create and run a new Thread to manage connection and perform transmissions
			mConnectionThread = null;
			// mConnectionThread, which is this thread, is cleared before the
			// CommunicationThread takes over the socket.
			cancelCommunicationThread();

			// CONNECTED is set before the communication thread is started.
			CommunicationThread communicationThread = new CommunicationThread(connectedSocket);
			mCommunicationThread = communicationThread;
			setState(SppProvider.State.CONNECTED);
			communicationThread.start();

		}

		private void cancel() {
			interrupt();
			try {
				mmConnectorSocket.close();
			} catch (IOException e) {
				Log.e(THREAD_TAG, "Could not close the client socket", e);
			}
		}

	}

	/**
	 * This thread runs during a connection with a remote device. It handles all incoming and outgoing transmissions.
	 */
	private class CommunicationThread extends Thread {
		private final String THREAD_TAG = CommunicationThread.class.getSimpleName();
		private final BluetoothSocket mmSocket; // Socket used to communicate with the device
		private final InputStream mmInputStream; // Input stream used to communicate with the device
		private final OutputStream mmOutputStream; // Output stream used to communicate with the device
		private boolean mmIsRunning = false; // Running status of the thread

		/**
		 * Thread used during a communication
		 *
		 * @param socket Socket used for the communication
		 */
		CommunicationThread(BluetoothSocket socket) {
			setName(THREAD_TAG + getId());
			InputStream tmpIn = null;
			OutputStream tmpOut = null;

			// Get the input and output streams
			mmSocket = socket;
			// If the streams cannot be obtained they stay null, and run() then disconnects.
			try {
				tmpIn = socket.getInputStream();
				tmpOut = socket.getOutputStream();
			} catch (IOException e) {
				Log.e(THREAD_TAG, "Error occurred when getting input and output streams", e);
			}
			mmInputStream = tmpIn;
			mmOutputStream = tmpOut;
		}

		@Override
		public void run() {
			// exit already if something is null
			if (null == mmInputStream) {
				Log.e(THREAD_TAG, "Run thread failed: InputStream is null.");
				// disconnect() cancels both threads and moves the state through DISCONNECTING to
				// DISCONNECTED.
				disconnect();
				return;
			}
			if (null == mmOutputStream) {
				Log.e(THREAD_TAG, "Run thread failed: OutputStream is null.");
				disconnect();
				return;
			}
			if (null == mmSocket) {
				Log.e(THREAD_TAG, "Run thread failed: BluetoothSocket is null.");
				disconnect();
				return;
			}
			if (!mmSocket.isConnected()) {
				Log.e(THREAD_TAG, "Run thread failed: BluetoothSocket is not connected.");
				disconnect();
				return;
			}
			// listen for frames
			listenStream();
		}

		private void listenStream() {
			// One buffer is reused for every read, so each chunk is copied before it is delivered.
			byte[] buffer = new byte[1024];

			int bytes;
			if (mShowDebugLogs) {
				Log.e(THREAD_TAG, "Start to listen for incoming streams.");
			}

			// we are about to enter the processing loop
			mmIsRunning = true;
			// tell processing thread we are running
			onCommunicationRunning();

			// Keep listening and processing to the InputStream while connected
			while (mState == SppProvider.State.CONNECTED && mmIsRunning) {

				try {

					// Read from the InputStream
					bytes = mmInputStream.read(buffer);

					if (bytes > 0) {
						// copy data in new byte array
						byte[] data = new byte[bytes];
						System.arraycopy(buffer, 0, data, 0, bytes);
						onDataFound(data);
					}
				} catch (IOException e) {
					Log.e(THREAD_TAG, "Reception of data failed: exception occurred while reading: " + e.toString());
					mmIsRunning = false;
					// After a deliberate disconnect the state is already DISCONNECTING, so only an
					// unexpected loss is reported as CONNECTION_LOST.
					if (mState == SppProvider.State.CONNECTED) {
						onConnectionLost();
					}
					if (mCommunicationThread == this) {
						cancelCommunicationThread();
					}
					break;
				}
			}
			if (mShowDebugLogs) {
				Log.e(THREAD_TAG, "Stop to listen for incoming streams.");
			}
		}

		/**
		 * @param data Data to be sent
		 * @return false if the socket or stream is unavailable, or if an error occurred while sending the data.
		 */
		boolean sendStream(byte[] data) {
			if (mShowDebugLogs) {
				Log.e(TAG, "Process sending of data to the device starts");
			}

			if (null == mmSocket) {
				Log.e(THREAD_TAG, "Sending of data failed: BluetoothSocket is null.");
				return false;
			}
			if (!mmSocket.isConnected()) {
				Log.e(THREAD_TAG, "Sending of data failed: BluetoothSocket is not connected.");
				return false;
			}
			if (mState != SppProvider.State.CONNECTED) {
				Log.e(THREAD_TAG, "Sending of data failed: Provider is not connected.");
				return false;
			}
			if (null == mmOutputStream) {
				Log.e(THREAD_TAG, "Sending of data failed: OutputStream is null.");
				return false;
			}

			try {
				// An IOException here returns false but leaves the connection state unchanged.
				mmOutputStream.write(data);
				mmOutputStream.flush();

			} catch (IOException e) {
				Log.e(THREAD_TAG, "Sending of data failed: Exception occurred while writing data: " + e.toString());
				return false;
			}
			return true;
		}

		/**
		 * To be called to stop the thread safely.
		 * The listening loop is stopped and <code>mmSocket.close()</code> is called to forcibly close blocking
		 * connections in bluetooth sockets.
		 */
		void cancel() {

			if (mShowDebugLogs) {
				Log.e(TAG, "Thread is cancelled.");
			}

			mmIsRunning = false;
			try {
				// Closing the socket makes a blocked read() throw, which ends the listening loop.
				mmSocket.close();
			} catch (IOException e) {
				Log.e(THREAD_TAG, "Cancellation of the Thread: Close of BluetoothSocket failed: " + e.toString());
			}

		}

	}


	// Called when a connection attempt fails
	private void onConnectionFailed() {
		// The state changes first, so the error callback already sees DISCONNECTED.
		setState(State.DISCONNECTED);
		onConnectionError(Errors.CONNECTION_FAILED);
	}

	// Called when the connection with the device is lost
	private void onConnectionLost() {
		setState(State.DISCONNECTED);
		onConnectionError(Errors.CONNECTION_LOST);
	}

	 /*********************************
	 * 内容配置,设置,自查
	 *****************************************************/
	/**
	 * 进行断连
	 *
	 * @return false if disconnection failed.
	 */
	public boolean disconnect() {
		// Check state value
		if (mShowDebugLogs) {
			Log.e(TAG, "Receives request to disconnect from device " + (mDevice != null ? mDevice.getAddress() : "null"));
		}
		// From NO_STATE or CONNECTING the call still goes through DISCONNECTING to DISCONNECTED,
		// and each step fires onConnectionStateChanged.
		if (mState == State.DISCONNECTED) {
			Log.e(TAG, "disconnection failed: no device connected.");
			return false;
		}

		// Disconnect from current device
		setState(State.DISCONNECTING);
		cancelConnectionThread();
		cancelCommunicationThread();
		setState(State.DISCONNECTED);
		Log.e(TAG, "Provider disconnected from BluetoothDevice " + (mDevice != null ? mDevice.getAddress() : "null"));

		return true;
	}

	private synchronized void setState(int state) {
		Log.e("TAG", "state::" + state);
		if (mShowDebugLogs) {
			Log.e(TAG, "Connection state changes from " + getConnectionStateName(mState) + " to " + getConnectionStateName(state));
		}
		mState = state;
		// The callback runs on the caller's thread while this provider's lock is held.
		onConnectionStateChanged(mState);
	}

	public synchronized int getState() {
		return mState;
	}


	/**
	 * @return false if no Bluetooth adapter is available; true otherwise.
	 */
	private boolean isBluetoothAvailable() {
		return mBluetoothAdapter != null;
	}


	private void cancelConnectionThread() {// Cancel Connection thread
		if (mConnectionThread != null) {
			mConnectionThread.cancel();
			mConnectionThread = null;
		}
	}

	private void cancelCommunicationThread() {// Cancel communication thread
		if (mCommunicationThread != null) {
			mCommunicationThread.cancel();
			mCommunicationThread = null;
		}
	}

	public BluetoothDevice getDevice() {
		return mDevice;
	}

	/**
	 * This is used only for logging. Values outside State map to "UNKNOWN".
	 */
	private static String getConnectionStateName(int state) {
		switch (state) {
			case State.CONNECTED:
				return "CONNECTED";
			case State.CONNECTING:
				return "CONNECTING";
			case State.DISCONNECTING:
				return "DISCONNECTING";
			case State.DISCONNECTED:
				return "DISCONNECTED";
			case State.NO_STATE:
				return "NO STATE";
			default:
				return "UNKNOWN";
		}
	}
}
