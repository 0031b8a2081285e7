/*
 * Tests Driver's Swing animation through its running window. start launches the program once,
 * finds the frame by its title, waits for the panel to fill and captures the first screenshot. The
 * tests check the frame's fixed size, and the count, size and bounds of the 80 moving components.
 * They also check that those components move over time and that activating each kind shows its
 * message. positions and dialogAfter read the shared frame and panel on the event thread.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.util.HashMap;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Starts the program once for the whole class: Driver's arrays are static, so no second Driver is made.
 */
public class DriverTest {

	/**
	 * Shared by every test and set only in start.
	 */
	private static JFrame frame;
	private static Driver panel;
	private static BufferedImage firstTick;

	@BeforeClass
	public static void start() throws Exception {
		Driver.main();
		// If no frame has this title, frame stays null and the next line throws.
		for (Frame each : Frame.getFrames())
			if ("Object Animation".equals(each.getTitle()))
				frame = (JFrame) each;
		panel = (Driver) frame.getContentPane().getComponent(0);
		// Polls every 10 ms, for about 10 seconds at most, until the panel holds 80 children.
		for (int tries = 0; tries < 1000 && panel.getComponentCount() < 80; tries++)
			Thread.sleep(10);
		Robot robot = new Robot();
		// Letting pending events and painting finish first makes the capture show the drawn
		// components.
		robot.waitForIdle();
		firstTick = robot.createScreenCapture(new Rectangle(panel.getLocationOnScreen(), panel.getSize()));
	}

	@Test
	public void mainShowsFixedFrameHoldingDriver() {
		assertTrue(frame.isVisible());
		assertFalse(frame.isResizable());
		assertEquals(new Dimension(800, 600), frame.getSize());
		assertEquals(1, frame.getContentPane().getComponentCount());
	}

	@Test
	public void timerPlacesAndMovesTwentyOfEachKind() throws Exception {
		Map<Component, Point> first = positions();
		Map<Class<?>, Integer> counts = new HashMap<>();
		for (Component c : first.keySet()) {
			counts.merge(c.getClass(), 1, Integer::sum);
			assertEquals(new Dimension(100, 100), c.getSize());
			// A 100 by 100 box fits in 800 by 500 only when x is at most 700 and y at most 400.
			assertTrue(c.getX() >= 0 && c.getX() + 100 <= 800 && c.getY() >= 0 && c.getY() + 100 <= 500);
		}
		assertEquals(80, first.size());
		assertTrue(painted(firstTick));
		for (Class<?> kind : new Class<?>[] {JTextField.class, JButton.class, JCheckBox.class, JRadioButton.class})
			assertEquals(Integer.valueOf(20), counts.get(kind));
		// The wait lets the timer move the components; the maps then differ if any point changed.
		Thread.sleep(600);
		assertNotEquals(first, positions());
	}

	@Test
	public void activatingEachKindNamesIt() throws Exception {
		assertEquals("I am a Button", dialogAfter(() -> ((AbstractButton) find(JButton.class)).doClick()));
		assertEquals("I am a CheckBox", dialogAfter(() -> ((AbstractButton) find(JCheckBox.class)).doClick()));
		assertEquals("I am a RadioButton", dialogAfter(() -> ((AbstractButton) find(JRadioButton.class)).doClick()));
		assertEquals("I am a TextField", dialogAfter(() -> ((JTextField) find(JTextField.class)).postActionEvent()));
	}

	/** Reads positions on the event thread after a relayout, which must keep the timer's bounds. */
	private static Map<Component, Point> positions() throws Exception {
		Map<Component, Point> result = new HashMap<>();
		SwingUtilities.invokeAndWait(() -> {
			frame.validate();
			for (Component c : panel.getComponents())
				result.put(c, c.getLocation());
		});
		return result;
	}

	/** True when the screen shows anything on the white panel. */
	private static boolean painted(BufferedImage shot) {
		for (int x = 0; x < shot.getWidth(); x++)
			for (int y = 0; y < shot.getHeight(); y++)
				if ((shot.getRGB(x, y) & 0xFFFFFF) != 0xFFFFFF)
					return true;
		return false;
	}

	private static Component find(Class<?> kind) {
		for (Component c : panel.getComponents())
			if (c.getClass() == kind)
				return c;
		// Matching uses exact classes, so subclasses of the kind are not found.
		return null;
	}

	/** Activates on the event thread, then reads and closes the modal dialog that it shows. */
	private static Object dialogAfter(Runnable activate) throws Exception {
		SwingUtilities.invokeLater(activate);
		Object[] message = new Object[1];
		// Polls up to 100 times, 100 ms apart, until a showing dialog yields a message.
		for (int tries = 0; tries < 100 && message[0] == null; tries++) {
			Thread.sleep(100);
			SwingUtilities.invokeAndWait(() -> {
				for (Window w : Window.getWindows())
					if (w instanceof JDialog && w.isShowing()) {
						JOptionPane pane = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
						message[0] = pane.getMessage();
						// Setting a value closes the option pane's dialog, which lets the modal
						// call on the event thread return.
						pane.setValue(JOptionPane.OK_OPTION);
					}
			});
		}
		return message[0];
	}
}
