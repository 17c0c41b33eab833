package MelnoVio;

import static org.junit.Assert.*;

import org.junit.Test;

public class StartTest {

	@Test
	public void approvedInDescriptorShowsLoadingThenMenuOnKey() throws Exception {
		ApplicationMidlet midlet = Phone.start("No", "http://localhost:1/");
		assertEquals("Yes", Configuration.Get("CheckADD"));
		Phone.waitFor(() -> Phone.current() instanceof LoadingCanvas);
		LoadingCanvas loading = (LoadingCanvas) Phone.current();
		loading.keyPressed(-5);
		assertTrue("no key is taken before the prompt", Phone.current() instanceof LoadingCanvas);
		Thread.sleep(3500);
		loading.keyPressed(-5);
		Phone.waitFor(() -> Phone.current() == midlet.mainCanvas);
	}
}
