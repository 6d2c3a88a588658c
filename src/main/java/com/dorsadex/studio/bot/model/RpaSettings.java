/*
 * Mutable holder for the bot relay and bot agent ports, kept as strings, so they are not parsed or
 * range-checked here and stay null until set.
 */
package com.dorsadex.studio.bot.model;

/**
 * Context which contains RPA settings.
 */
public final class RpaSettings {
    private String botRelayPort;
    private String botAgentPort;

    public String getBotRelayPort() {
        return botRelayPort;
    }

    public void setBotRelayPort(String botRelayPort) {
        this.botRelayPort = botRelayPort;
    }

    public String getBotAgentPort() {
        return botAgentPort;
    }

    public void setBotAgentPort(String botAgentPort) {
        this.botAgentPort = botAgentPort;
    }
}
