package org.colos.ejs.library;

/**
 * Stand-in for the EJS library's view: what the simulation asks of it.
 */
public interface View {
  void reset();

  void update();
}
