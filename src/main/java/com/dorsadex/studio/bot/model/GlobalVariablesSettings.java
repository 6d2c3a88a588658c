package com.dorsadex.studio.bot.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * This class describe global variables which can be used inside the bot-task.
 */
public final class GlobalVariablesSettings {
    /**
     * Defaults to an empty immutable list, so getVariables never returns null before a setter
     * call.
     */
    private List<GlobalVariableEntryDto> variables = Collections.emptyList();

    public List<GlobalVariableEntryDto> getVariables() {
        return variables;
    }

    public void setVariables(Collection<? extends GlobalVariableEntryDto> variables) {
        // Copies the passed collection.
        this.variables = new ArrayList<>(variables);
    }
}
