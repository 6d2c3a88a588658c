/*
 * Command-line walkthrough of the library: it runs one bot task on an input csv and prints the run
 * status, errors and output file. When an output file was written, it loads that output into an H2
 * file database in the output folder and prints the registry and the rows back. Any datastore from
 * an earlier run of the same task is dropped first, so reruns replace it. With a fourth argument
 * it also prints the resolved dependencies of that pom.xml.
 */
package com.dorsadex.studio.bot.example;

import com.dorsadex.studio.bot.api.DataStoreTableDao;
import com.dorsadex.studio.bot.api.ExecutionResult;
import com.dorsadex.studio.bot.impl.JdbcDataStoreTableDao;
import com.dorsadex.studio.bot.impl.LocalBotTaskExecutor;
import com.dorsadex.studio.bot.impl.MavenDependenciesProvider;
import com.dorsadex.studio.bot.model.BotTask;
import com.dorsadex.studio.bot.model.ColumnType;
import com.dorsadex.studio.bot.model.LaunchSettings;
import com.dorsadex.studio.bot.model.MavenDependency;

import java.io.File;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Runs the library's jobs end to end on the user's own files:
 * {@code <bot-task file> <input csv> <output folder> [pom.xml]}.
 */
public final class BotTaskExample {
    private BotTaskExample() {
    }

    /**
     * @param args bot-task file, input csv, output folder and, optionally, a pom.xml
     */
    public static void main(String[] args) {
        // Fewer than three arguments end with ArrayIndexOutOfBoundsException.
        BotTask task = new BotTask(Paths.get(args[0]));
        Path outputFolder = Paths.get(args[2]);
        LaunchSettings settings = new LaunchSettings();
        settings.getBotTaskDataSettings().setMainConfig(task);
        settings.getBotTaskDataSettings().setOutputDataFolder(outputFolder);
        // The output name derives from the task file, e.g. report.xml gives report-output.csv.
        settings.getBotTaskDataSettings().setOutputDataFileName(task.getShortName() + "-output.csv");
        settings.getInputDataSettings().setInputDataFile(args[1]);
        // The datastore database lives under the output folder at the path named datastore, as an
        // absolute H2 url.
        settings.getDataStoreSettings().setJdbcUrl("jdbc:h2:" + outputFolder.resolve("datastore").toAbsolutePath());

        ExecutionResult result = new LocalBotTaskExecutor().execute(settings);
        System.out.println("Status: " + result.getStatus());
        System.out.println("Errors: " + result.getErrorMessages());
        System.out.println("Output file: " + result.getOutputDataAsFile());

        if (result.getOutputDataAsFile() != null) {
            Map<String, ColumnType> columns = new LinkedHashMap<>();
            // Every header becomes a TEXT column, so any value in the output loads unchanged.
            result.getOutputData().getHeaders().forEach(header -> columns.put(header, ColumnType.TEXT));
            DataStoreTableDao dao = new JdbcDataStoreTableDao(settings.getDataStoreSettings());
            // Dropping first lets the example run repeatedly, since creating a datastore fails
            // when its table already exists.
            if (dao.datastoreExists(task.getShortName())) {
                dao.dropDatastore(task.getShortName());
            }
            dao.createDatastoreFromCsvFile(task.getShortName(), columns, result.getOutputDataAsFile().toFile());
            System.out.println("Datastores: " + dao.getAllTablesInfo());
            dao.selectAllFromDatastore(task.getShortName()).getRowsAndHeaders().forEach(System.out::println);
        }

        // The pom argument is optional.
        if (args.length > 3) {
            for (MavenDependency dependency : new MavenDependenciesProvider().get(new File(args[3]))) {
                System.out.println(dependency.getGavString() + " " + dependency.getPath());
            }
        }
    }
}
