package com.example.hongqingting;

import org.junit.After;
import org.junit.Before;

import java.io.File;

import schoolserver.SchoolServer;

/** Tests that talk to the school server stand-in, started on 127.0.0.1 for each test. */
abstract class WithSchoolServer {
	SchoolServer server;

	@Before
	public void startServer() throws Exception {
		server = new SchoolServer(new File("stubs/server/school.properties"), 0);
	}

	@After
	public void stopServer() {
		server.stop();
	}
}
