// Stand-in for The MidiBus, which no registry serves: sends short MIDI messages to an output
// device through the JDK's javax.sound.midi.
package themidibus;

import javax.sound.midi.InvalidMidiDataException;
import javax.sound.midi.MidiDevice;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.MidiUnavailableException;
import javax.sound.midi.Receiver;
import javax.sound.midi.ShortMessage;

public class MidiBus {
	final Receiver out;

	// opens the output device of that name (input -1: none); current JDKs name their built-in
	// synthesizer "Gervill", not "Java Sound Synthesizer", so without a match it opens that one
	public MidiBus(Object parent, int input, String output) {
		try {
			MidiDevice device = MidiSystem.getSynthesizer();
			for (MidiDevice.Info info : MidiSystem.getMidiDeviceInfo()) {
				if (info.getName().equals(output)) {
					device = MidiSystem.getMidiDevice(info);
				}
			}
			device.open();
			out = device.getReceiver();
		} catch (MidiUnavailableException e) {
			throw new IllegalStateException(e);
		}
	}

	public void sendNoteOn(int channel, int pitch, int velocity) {
		sendMessage(ShortMessage.NOTE_ON, channel, pitch, velocity);
	}

	public void sendNoteOff(int channel, int pitch, int velocity) {
		sendMessage(ShortMessage.NOTE_OFF, channel, pitch, velocity);
	}

	public void sendControllerChange(int channel, int number, int value) {
		sendMessage(ShortMessage.CONTROL_CHANGE, channel, number, value);
	}

	public void sendMessage(int status, int channel, int data1, int data2) {
		try {
			out.send(new ShortMessage(status, channel, data1, data2), -1);
		} catch (InvalidMidiDataException e) {
			throw new IllegalArgumentException(e);
		}
	}
}
