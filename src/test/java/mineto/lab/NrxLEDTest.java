/*
 * Tests NrxLED's digit display, sizing, text limit and serialization. paint waits until LED0.gif
 * to LED13.gif are loaded, then renders the component into an image of its size. assertShows
 * compares each digit cell of that image with the expected LEDn.gif, pixel by pixel. Each test
 * sets the number of digits before the text.
 */
package mineto.lab;

import static org.junit.Assert.assertEquals;

import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import javax.imageio.ImageIO;

import org.junit.Test;

public class NrxLEDTest {

  /** Paints the LED, once its images have loaded, into an image of its size */
  static BufferedImage paint(NrxLED led) throws Exception {
    // All fourteen images share tracker id 0, and waitForAll blocks until they are done, so the
    // painted pixels do not depend on loading time.
    MediaTracker tracker = new MediaTracker(led);
    for (int i=0;i<=13;i++) {
      tracker.addImage(Toolkit.getDefaultToolkit().getImage(NrxLED.class.getResource("LED"+i+".gif")), 0);
    }
    tracker.waitForAll();
    BufferedImage image = new BufferedImage(led.getWidth(), led.getHeight(), BufferedImage.TYPE_INT_RGB);
    led.paint(image.getGraphics());
    return image;
  }

  /** Checks that each position shows the image LEDn.gif for the n given */
  static void assertShows(BufferedImage painted, int... expected) throws Exception {
    for (int i=0;i<expected.length;i++) {
      BufferedImage digit = ImageIO.read(NrxLED.class.getResource("LED"+expected[i]+".gif"));
      for (int x=0;x<7;x++) {
        for (int y=0;y<16;y++) {
          // Cell i is 7 by 16 pixels at x 3+9*i, y 3, so cell 2 starts at x 21.
          assertEquals("position "+i, digit.getRGB(x,y), painted.getRGB(3+9*i+x, 3+y));
        }
      }
    }
  }

  @Test
  public void showsTextAsDigits() throws Exception {
    NrxLED led = new NrxLED();
    led.setNumberOfDigits(10);
    led.setText("0189:.-x 5");
    // Digits map to their own image, ':' to 11, '.' to 12, '-' to 13, and both 'x' and space to
    // 10.
    assertShows(paint(led), 0, 1, 8, 9, 11, 12, 13, 10, 10, 5);
  }

  @Test
  public void sizesToNumberOfDigits() {
    Container parent = new Container();
    parent.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
    parent.setSize(300, 50);
    NrxLED led = new NrxLED();
    NrxLED right = new NrxLED();
    parent.add(led);
    parent.add(right);
    led.setNumberOfDigits(3);
    // Three digits give (2+7)*3+4 = 31 pixels. With zero gaps the neighbour starts where the LED
    // ends, so changing the count must relayout the parent.
    assertEquals((2+7)*3+4, led.getWidth());
    assertEquals(22, led.getHeight());
    assertEquals(led.getWidth(), right.getX());
    // A negative count leaves only the fixed 4 pixels.
    led.setNumberOfDigits(-1);
    assertEquals(4, led.getWidth());
    // A count of 20 is capped at 12, for a width of 112.
    led.setNumberOfDigits(20);
    assertEquals(12, led.getNumberOfDigits());
    assertEquals((2+7)*12+4, right.getX());
  }

  @Test
  public void keepsOldTextWhenNewIsTooLong() {
    NrxLED led = new NrxLED();
    led.setNumberOfDigits(4);
    led.setText("1234");
    // Five characters do not fit four digits, so the call is ignored.
    led.setText("12345");
    assertEquals("1234", led.getText());
  }

  @Test
  public void isWrittenAndReadBack() throws Exception {
    NrxLED led = new NrxLED();
    led.setNumberOfDigits(3);
    led.setText("7-2");
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    // Reading back must keep count and text, and '-' still paints as image 13.
    new ObjectOutputStream(bytes).writeObject(led);
    NrxLED copy = (NrxLED) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
    assertEquals(3, copy.getNumberOfDigits());
    assertEquals("7-2", copy.getText());
    assertShows(paint(copy), 7, 13, 2);
  }
}
