/*
 * Checks how many problems the advisor reports when temporary files are delivered under the
 * example configuration or under small configurations built by choose. The framework, the advisor
 * and the example XML are all set up once in start and shared by every test.
 */
package com.ibm.rsar.team.advisor;

import static org.junit.Assert.*;
import com.ibm.team.process.common.advice.*;
import com.ibm.team.process.common.advice.runtime.*;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import org.junit.*;

public class DeliverTest {
	static final String PRINT = "System.out.println";
	static IOperationAdvisor advisor;
	static String example;

	@BeforeClass
	public static void start() throws Exception {
		advisor = DeliverExample.advisor(DeliverExample.start());
		example = Files.readString(Path.of("example/advisor.xml"));
	}

	static List<IAdvisorInfo> deliver(String config, int kind, String... texts) throws Exception {
		Map<File, Integer> kinds = new HashMap<>();
		for (String text : texts)
			kinds.put(Files.writeString(Files.createTempFile(Path.of("target"), null, null), text).toFile(), kind);
		return DeliverExample.deliver(advisor, DeliverExample.parse(new ByteArrayInputStream(config.getBytes())), kinds);
	}

	// threshold 0
	static String choose(String elements) {
		return "<c><analysisElements>" + elements + "</analysisElements></c>";
	}

	@Test
	public void deliverReportsOneProblemWithTheMessages() throws Exception {
		var messages = ResourceBundle.getBundle("com.ibm.rsar.team.messages");
		var problems = deliver(example, 2, PRINT, "");
		assertEquals(1, problems.size());
		assertEquals(messages.getString("ADVISOR_PROBLEM_LABEL") + messages.getString("ADVISOR_PROBLEM_DETAILS"),
				problems.get(0).summary + problems.get(0).description);
		assertEquals(0, deliver(example, 2, "").size());
	}

	@Test
	public void thresholdKindsAndConfiguredElements() throws Exception {
		String todo = "<analysisElement ID='text'/><analysisElement ID='text.todo'/>";
		assertEquals(0, deliver(choose(todo), 2, PRINT).size());
		assertEquals(0, deliver(example, 2, "TODO").size());
		assertEquals(1, deliver(example, 1, PRINT).size());
		assertEquals(0, deliver(example, 16, PRINT).size());
		// XML parsing turns this VALUE into &lt;b&gt;. Because a file holding <b> must give one
		// problem, the value is expected to be HTML-decoded before matching.
		String bold = todo + "<analysisElement ID='text.todo.variable.text' VALUE='&amp;lt;b&amp;gt;'/>";
		assertEquals(1, deliver(choose(bold), 2, "<b>").size());
		// A rule chosen without its text category gives no problem.
		assertEquals(0, deliver(choose("<analysisElement ID='text.println'/>"), 2, PRINT).size());
	}
}
