import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import mineto.lab.NrxLED;

/** Shows the text given as argument, e.g. 12:34:56, as LED digits in a window */
public class ShowLED {
  public static void main(String[] args) {
    NrxLED led = new NrxLED();
    if (args.length > 0) {
      // Digits are set first because setText keeps the old text when the new one is longer than
      // the digit count.
      led.setNumberOfDigits(args[0].length());
      led.setText(args[0]);
    }
    Frame frame = new Frame("NrxLED");
    frame.add(led);
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        System.exit(0);
      }
    });
    frame.pack();
    frame.setVisible(true);
  }
}
